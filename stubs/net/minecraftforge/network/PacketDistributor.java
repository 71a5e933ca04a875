// Stand-in for Forge 1.21's PacketDistributor (not the real loader): where a message goes.
package net.minecraftforge.network;

public final class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER);
    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) {
        this.direction = direction;
    }

    public PacketTarget noArg() {
        return new PacketTarget(direction);
    }

    public record PacketTarget(NetworkDirection direction) {
    }
}
