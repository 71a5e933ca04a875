// Stand-in for Minecraft 1.21's PoseStack (not the real game): drawing is not rebuilt.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
