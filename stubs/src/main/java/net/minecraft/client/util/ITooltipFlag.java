// Stand-in for Minecraft 1.12.2's net.minecraft.client.util.ITooltipFlag: only the members the add-on calls.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false),
        ADVANCED(true);

        final boolean isAdvanced;

        TooltipFlags(boolean advanced) {
            this.isAdvanced = advanced;
        }

        @Override
        public boolean func_194127_a() {
            return isAdvanced;
        }
    }
}
