// Part of the stand-in host (not Minecraft): one single-player game, a server world with its player and
// the client world and player it syncs to, with the player's actions and a rendered block entity frame.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class Host {
    public final Level level = new Level(false);
    public final Level clientLevel = new Level(true);
    public final ServerPlayer player = new ServerPlayer(level);
    public final LocalPlayer localPlayer = new LocalPlayer(clientLevel, player);
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    /** Loads the mods if they are not yet loaded, and makes this game the one the client shows. */
    public Host() {
        Loader.load();
        level.client = clientLevel;
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = clientLevel;
        minecraft.player = localPlayer;
        minecraft.screen = null;
        minecraft.getLanguageManager().setSelected("en_us");
        minecraft.getSoundManager().played.clear();
    }

    /** The player uses the item in their main hand on the block at pos, hitting the world point hit on the face. */
    public InteractionResult use(BlockPos pos, Direction face, Vec3 hit) {
        return player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
    }

    /** One frame of the block entity at pos in the client world through its registered renderer; the render type it drew with. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RenderType render(BlockPos pos) {
        BlockEntity blockEntity = clientLevel.getBlockEntity(pos);
        BlockEntityRenderer renderer = renderers.computeIfAbsent(blockEntity.getType(),
                type -> BlockEntityRenderers.PROVIDERS.get(type).create(new BlockEntityRendererProvider.Context()));
        List<RenderType> drawn = new ArrayList<>();
        // The buffer source gives null, not a vertex consumer, so a renderer that writes vertices
        // fails here. 0xF000F0 is full block and sky light, where the game uses the light at the
        // block.
        renderer.render(blockEntity, 0, new PoseStack(), type -> {
            drawn.add(type);
            return null;
        }, 0xF000F0, 0);
        return drawn.get(0);
    }

    /** Saves the world and loads it into a new game, as quitting and reopening it does. */
    public Host reload() {
        Host reloaded = new Host();
        reloaded.level.load(Map.copyOf(level.blockStates()), level.saveBlockEntities());
        return reloaded;
    }
}
