// Stand-in for Minecraft 1.21's ShaderInstance (not the real game): a shader by name; drawing is not rebuilt.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
