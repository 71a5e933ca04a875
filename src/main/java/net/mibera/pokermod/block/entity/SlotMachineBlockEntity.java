/*
 * Stores one slot machine's numbers: bet, bet step, balance and the three reel results. It saves
 * them to NBT under fixed keys and sends the same tag to clients, both when a chunk loads and
 * after each setChanged on the server. The setters only change the fields in memory. A caller must
 * follow them with setChanged, or the value is neither saved nor seen by clients. The class also
 * serves GeckoLib as an animatable through its cache.
 */
package net.mibera.pokermod.block.entity;

import net.mibera.pokermod.block.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The slot machine's bet, bet step, balance and the last number of each reel. The reel models read
 * the numbers on the client, so every change is sent there.
 */
public class SlotMachineBlockEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * One cache per block entity, built from this, so each machine keeps its own animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Starts at 1; SlotMachineTest shows the down button refusing to take it below 1.
     */
    private int bet = 1;
    /**
     * How much the bet buttons add or take away. It starts at 1, and SlotMachineTest shows the
     * step button cycling it 1, 10, 50, 250 and back to 1.
     */
    private int betChange = 1;
    /**
     * Face value of chips cashed in and not yet bet away or cashed out.
     */
    private int balance = 0;
    /**
     * Face the reel showed after the last spin; 0 until a spin sets it.
     */
    private int leftSlotNum = 0;
    private int rightSlotNum = 0;
    private int middleSlotNum = 0;

    public SlotMachineBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.SLOT_MACHINE.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The body does not animate; only the reels and the lever do.
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public int getBet() {
        return bet;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public int getBetChange() {
        return betChange;
    }

    public void setBetChange(int betChange) {
        this.betChange = betChange;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getLeftSlotNum() {
        return leftSlotNum;
    }

    public void setLeftSlotNum(int leftSlotNum) {
        this.leftSlotNum = leftSlotNum;
    }

    public int getRightSlotNum() {
        return rightSlotNum;
    }

    public void setRightSlotNum(int rightSlotNum) {
        this.rightSlotNum = rightSlotNum;
    }

    public int getMiddleSlotNum() {
        return middleSlotNum;
    }

    public void setMiddleSlotNum(int middleSlotNum) {
        this.middleSlotNum = middleSlotNum;
    }

    /**
     * SlotMachineBlock calls this after every change, so a block update here carries the new values
     * to the client.
     */
    @Override
    public void setChanged() {
        super.setChanged();
        // level is null before the entity sits in a world, and a client has nobody to send to.
        if (level != null && !level.isClientSide) {
            // Old and new state are the same because only the entity's data changed. Flag 3 also
            // notifies neighbours and sends the change to clients, which pulls the values through
            // getUpdatePacket.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These keys must match the ones read in loadAdditional; renaming only one of them makes
        // saved machines load that field as 0.
        tag.putInt("bet", bet);
        tag.putInt("betChange", betChange);
        tag.putInt("balance", balance);
        tag.putInt("leftSlotNum", leftSlotNum);
        tag.putInt("rightSlotNum", rightSlotNum);
        tag.putInt("middleSlotNum", middleSlotNum);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // getInt gives 0 for a missing key, so a tag without "bet" loads bet 0 rather than the
        // field's start value of 1.
        bet = tag.getInt("bet");
        betChange = tag.getInt("betChange");
        balance = tag.getInt("balance");
        leftSlotNum = tag.getInt("leftSlotNum");
        rightSlotNum = tag.getInt("rightSlotNum");
        middleSlotNum = tag.getInt("middleSlotNum");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // All six values without id or position, sent with the chunk so a newly loaded client sees
        // the current numbers.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // create(this) fills the packet from getUpdateTag, so chunk loads and later updates carry
        // the same data.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
