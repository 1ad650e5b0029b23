// Stand-in for Forestry's forestry.core.errors.EnumErrorCode: the error states of a queen's work check.
package forestry.core.errors;

import forestry.api.core.IErrorState;

public enum EnumErrorCode implements IErrorState {
    IS_RAINING, NOT_BRIGHT, NO_SKY
}
