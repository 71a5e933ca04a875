// Stand-in for Minecraft 1.21's Level (not the real game): a world of block states and block entities.
// A server world hands its block changes and block entity update packets on to its client world,
// as the game's chunk sync does. Sounds played and entities added are kept for reading.
package net.minecraft.world.level;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class Level implements LevelReader {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
    };
    public final boolean isClientSide;
    private final MinecraftServer server;
    /** The client world that this server world's changes reach; null on the client. */
    public Level client;
    public final List<PlayedSound> sounds = new CopyOnWriteArrayList<>();
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public record PlayedSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
        this.server = isClientSide ? null : new MinecraftServer();
    }

    /** The server this world runs on; null on the client. */
    public MinecraftServer getServer() {
        return server;
    }

    public HolderLookup.Provider registryAccess() {
        return REGISTRIES;
    }

    public Map<BlockPos, BlockState> blockStates() {
        return Collections.unmodifiableMap(states);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Every position counts as in range here, while the game gives void air outside the build
        // height.
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    /** Flag 2 sends the change to clients. A new block gets its block entity after its onPlace, as in the game. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        // Flag 1 is ignored and the old state's onRemove never runs, while the game calls it and
        // updates neighbors.
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
        }
        if (!isClientSide) {
            state.onPlace(this, pos, old, false);
        }
        if (state.getBlock() instanceof EntityBlock entityBlock && getBlockState(pos) == state) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity != null) {
                blockEntity.setBlockState(state);
            } else if ((blockEntity = entityBlock.newBlockEntity(pos, state)) != null) {
                setBlockEntity(blockEntity);
            }
        }
        if ((flags & 2) != 0) {
            sendBlockUpdated(pos, old, state, flags);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Always leaves air, while the game leaves the position's fluid behind.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3 | (isMoving ? 64 : 0));
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (dropBlock) {
            Block.dropResources(state, this, pos);
        }
        // Plays no break effects and drops any fluid, unlike the game.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** On the server, sends the block at pos and its block entity's update packet to the client world. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (isClientSide || client == null) {
            return;
        }
        client.setBlock(pos, getBlockState(pos), 0);
        BlockEntity blockEntity = getBlockEntity(pos);
        BlockEntity target = client.getBlockEntity(pos);
        ClientboundBlockEntityDataPacket packet = blockEntity != null ? blockEntity.getUpdatePacket() : null;
        if (packet != null && target != null) {
            target.onDataPacket(packet, client.registryAccess());
        }
    }

    public List<CompoundTag> saveBlockEntities() {
        return blockEntities.values().stream().map(blockEntity -> blockEntity.saveWithFullMetadata(registryAccess())).toList();
    }

    /** Loads saved blocks and block entity tags as reading chunks from disk does, and sends them to the client as chunk packets do. */
    public void load(Map<BlockPos, BlockState> savedStates, List<CompoundTag> savedBlockEntities) {
        states.putAll(savedStates);
        for (CompoundTag tag : savedBlockEntities) {
            BlockPos pos = new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z"));
            BlockEntity blockEntity = BlockEntity.loadStatic(pos, getBlockState(pos), tag, registryAccess());
            if (blockEntity != null) {
                setBlockEntity(blockEntity);
            }
        }
        if (client != null) {
            savedStates.forEach((pos, state) -> client.setBlock(pos, state, 0));
            blockEntities.forEach((pos, blockEntity) -> {
                BlockEntity target = client.getBlockEntity(pos);
                if (target != null) {
                    target.handleUpdateTag(blockEntity.getUpdateTag(registryAccess()), client.registryAccess());
                }
            });
        }
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(except, pos, sound, source, volume, pitch));
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {
        // Game event listeners (sculk sensors, wardens) are not rebuilt.
    }
}
