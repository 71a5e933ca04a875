// Stand-in for Minecraft 1.21's GuiGraphics (not the real game): keeps each texture blit of a frame;
// drawing is not rebuilt. As a missing texture is a fault, a blit of one the resources lack fails.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

import standin.Resources;

public class GuiGraphics {
    public final List<Blit> blits = new ArrayList<>();

    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void blit(ResourceLocation atlas, int x, int y, int uOffset, int vOffset, int width, int height) {
        blit(atlas, x, y, uOffset, vOffset, width, height, 256, 256);
    }

    public void blit(ResourceLocation atlas, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        if (!Resources.exists("assets/" + atlas.getNamespace() + "/" + atlas.getPath())) {
            throw new IllegalStateException("Missing texture: " + atlas);
        }
        blits.add(new Blit(atlas, x, y, uOffset, vOffset, width, height, textureWidth, textureHeight));
    }
}
