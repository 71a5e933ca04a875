// Stand-in for Minecraft 1.21's RenderSystem (not the real game): keeps the current shader; draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public final class RenderSystem {
    private static ShaderInstance shader;

    public static ShaderInstance getShader() {
        return shader;
    }

    /**
     * Runs the supplier at once, unlike the game, which defers it when called off the render
     * thread.
     */
    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }
}
