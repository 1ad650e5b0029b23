// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureMap: only the members the add-on calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    private final Map<String, TextureAtlasSprite> mapUploadedSprites = new HashMap<String, TextureAtlasSprite>();

    /** The block atlas sprite of that name, one per name. */
    public TextureAtlasSprite func_110572_b(String iconName) {
        // The game returns its missing-texture sprite for an unknown name; here any name gets a
        // sprite of its own.
        TextureAtlasSprite sprite = mapUploadedSprites.get(iconName);
        if (sprite == null) {
            sprite = new TextureAtlasSprite(iconName);
            mapUploadedSprites.put(iconName, sprite);
        }
        return sprite;
    }
}
