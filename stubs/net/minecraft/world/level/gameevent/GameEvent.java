// Stand-in for Minecraft 1.21's GameEvent (not the real game): the event the mod emits; its listeners are not rebuilt.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final Holder<GameEvent> BLOCK_DESTROY = Holder.direct(new GameEvent());

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity sourceEntity, BlockState affectedState) {
            return new Context(sourceEntity, affectedState);
        }
    }
}
