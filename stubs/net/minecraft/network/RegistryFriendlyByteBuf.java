// Stand-in for Minecraft 1.21's RegistryFriendlyByteBuf (not the real game): the buffer menus and payloads get.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
