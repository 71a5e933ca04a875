// Stand-in for Minecraft 1.21's ContainerData (not the real game): numbers a menu syncs.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
