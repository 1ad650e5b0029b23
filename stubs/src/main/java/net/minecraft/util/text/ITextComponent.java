// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.ITextComponent: only the members the add-on calls.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();
}
