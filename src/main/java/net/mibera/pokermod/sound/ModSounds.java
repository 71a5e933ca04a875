/*
 * Declares the mod's sound events in one deferred register under the pokermod namespace, each name
 * becoming the event's resource path. Static initialisers run in source order, so the ten numbered
 * custom sounds register before the named ones. SOUNDS is declared first because every later
 * initialiser calls into it, and a null register at that point would fail class loading.
 */
package net.mibera.pokermod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
        public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "pokermod");

        public static final RegistryObject<SoundEvent>[] CUSTOM_SOUNDS = new RegistryObject[10];

        // Registers custom_sound1 .. custom_sound10 before the named sounds
        static {
                // Index i holds the name numbered i + 1, so CUSTOM_SOUNDS[0] is custom_sound1;
                // changing the array length changes how many numbered sounds exist.
                for (int i = 0; i < CUSTOM_SOUNDS.length; i++) {
                        CUSTOM_SOUNDS[i] = registerSound("custom_sound" + (i + 1));
                }
        }

        public static final RegistryObject<SoundEvent> CHIP_INPUT = registerSound("chip_input");
        public static final RegistryObject<SoundEvent> CHIP_OUTPUT = registerSound("chip_output");
        public static final RegistryObject<SoundEvent> BET_UP = registerSound("bet_up");
        public static final RegistryObject<SoundEvent> BET_DOWN = registerSound("bet_down");
        public static final RegistryObject<SoundEvent> SPINNING = registerSound("spinning");
        public static final RegistryObject<SoundEvent> STOP_SPINNING = registerSound("stop_spinning");
        public static final RegistryObject<SoundEvent> LEVER = registerSound("lever");
        /**
         * Field names and paths differ here: WIN_BIG plays "win" and WIN_SMALL plays "small_win",
         * so sound assets must match the path, not the field.
         */
        public static final RegistryObject<SoundEvent> WIN_BIG = registerSound("win");
        public static final RegistryObject<SoundEvent> WIN_SMALL = registerSound("small_win");
        public static final RegistryObject<SoundEvent> WIN_MEDIUM = registerSound("win_medium");

        public static final RegistryObject<SoundEvent> BET_CHANGE = registerSound("bet_change");

        /**
         * Only a supplier is registered, so the SoundEvent is built when the register fires; a
         * variable-range event's audible distance scales with the volume it is played at.
         */
        private static RegistryObject<SoundEvent> registerSound(String name) {
                return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(
                        ResourceLocation.fromNamespaceAndPath("pokermod", name)
                ));
        }
}
