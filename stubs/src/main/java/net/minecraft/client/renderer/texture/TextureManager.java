// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureManager: binding is recorded in
// GlStateManager's call list.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation resource) {
        // Recorded only; the game loads and binds the texture.
        GlStateManager.calls.add("bindTexture(" + resource + ")");
    }
}
