// Stand-in for Minecraft 1.21's Items (not the real game): the vanilla items the mod and host use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(new Item.Properties().stacksTo(1)));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
