/*
 * Item for a poker chip that holds the fixed denomination passed to its constructor.
 */
package net.mibera.pokermod.item;

import net.minecraft.world.item.Item;

public class ChipItem extends Item {
    private final int value;

    public ChipItem(int value) {
        super(new Properties());
        this.value = value;
    }
}
