// Stand-in for Forestry's forestry.api.core.IErrorState: only the members the add-on calls.
package forestry.api.core;

/** A reason that stops a machine or a queen from working. */
public interface IErrorState {
}
