// Stand-in for Forestry's forestry.core.genetics.EffectData: the data an effect keeps between ticks.
package forestry.core.genetics;

import forestry.api.genetics.IEffectData;

public class EffectData implements IEffectData {
    private final int[] intData;

    public EffectData(int intCount) {
        intData = new int[intCount];
    }

    @Override
    public void setInteger(int index, int value) {
        intData[index] = value;
    }

    @Override
    public int getInteger(int index) {
        return intData[index];
    }
}
