// Stand-in for Forestry's forestry.api.genetics.IEffectData: only the members the add-on calls.
package forestry.api.genetics;

public interface IEffectData {
    void setInteger(int index, int value);

    int getInteger(int index);
}
