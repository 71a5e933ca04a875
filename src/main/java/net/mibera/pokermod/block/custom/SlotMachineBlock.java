/*
 * Runs a three-reel slot machine block that keeps its bet, bet step, chip balance and reel numbers
 * in a SlotMachineBlockEntity. When it is set in the world on the server, it fills the cells
 * around it with the right and middle reels at its sides, a lever above the right reel and the
 * left reel on top. When a player breaks it, those parts are removed again. A right click becomes
 * a button index by testing the hit point against five button boxes rotated to the block's facing,
 * and that index selects raising or lowering the bet, cycling the bet step, paying the balance out
 * as chip items, or taking held chips in. startSpin draws new reel numbers, triggers the reel
 * animations and staggered stop sounds, then settles the bet at once through changeBalance, which
 * scores the reels with numToPower and calculateMultiplier.
 */
package net.mibera.pokermod.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.Random;

import net.mibera.pokermod.block.ModBlocks;
import net.mibera.pokermod.block.entity.LeftSlotBlockEntity;
import net.mibera.pokermod.block.entity.MiddleSlotBlockEntity;
import net.mibera.pokermod.block.entity.RightSlotBlockEntity;
import net.mibera.pokermod.block.entity.SlotMachineBlockEntity;
import net.mibera.pokermod.item.ModItems;
import net.mibera.pokermod.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class SlotMachineBlock extends BaseEntityBlock implements EntityBlock {
    /**
     * One generator is shared by every slot machine; startSpin uses it to draw the reel numbers.
     */
    private static final Random random = new Random();
    /**
     * This is the full six-direction facing property, though getStateForPlacement only ever sets a
     * horizontal value.
     */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    /**
     * Button boxes are in pixel units (sixteenths of a block) and laid out for a NORTH-facing
     * machine; getButtonShapeForFacing rotates them for the other facings. The four top buttons
     * sit at y 16 to 16.5, so they stick half a pixel out of the top of the cube.
     */
    private static final VoxelShape UP_BUTTON = Block.box(12.0d, 16.0d, 2.0d, 14.0d, 16.5d, 4.0d);
    private static final VoxelShape DOWN_BUTTON = Block.box(9.0d, 16.0d, 2.0d, 11.0d, 16.5d, 4.0d);
    private static final VoxelShape CASH_BUTTON = Block.box(6.0d, 16.0d, 2.0d, 8.0d, 16.5d, 4.0d);
    private static final VoxelShape SPIN_BUTTON = Block.box(2.0d, 16.0d, 2.0d, 5.0d, 16.5d, 4.0d);
    /**
     * The cash-in box lies on the front face at z 0.5 to 1, inside the one-pixel gap that getShape
     * leaves at the front of the NORTH body box.
     */
    private static final VoxelShape CASHIN_BUTTON = Block.box(6.0d, 11.0d, 0.5d, 10.0d, 13.0d, 1.0d);

    /**
     * noOcclusion keeps neighbouring faces rendered because the shape is not a full cube, and the
     * block drops nothing unless broken with the correct tool.
     */
    public SlotMachineBlock() {
        super(Properties.of().noOcclusion().strength(5.0F, 6.0F).sound(SoundType.METAL).requiresCorrectToolForDrops());
    }

    protected MapCodec<? extends BaseEntityBlock> codec() {
        return null;
    }

    /**
     * ENTITYBLOCK_ANIMATED skips the static block model, so the block's look comes from its block
     * entity renderer.
     */
    public @NotNull RenderShape getRenderShape(@NotNull BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * FACING is the only state property, so each facing value is exactly one block state.
     */
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * Two clockwise turns give the opposite of the player's horizontal view, so the front faces
     * the placer: a player looking north places a machine facing SOUTH.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getClockWise().getClockWise());
    }

    /**
     * Each machine gets its own entity, which holds the bet, bet step, balance and three reel
     * numbers that the methods below read and write.
     */
    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new SlotMachineBlockEntity(blockPos, blockState);
    }

    @Override
    public @NotNull VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape upButton = getButtonShapeForFacing(state.getValue(FACING), UP_BUTTON);
        // The button boxes are built here as well as in getClickedButton, so the outline and the
        // click areas always come from the same rotation and stay aligned.
        VoxelShape downButton = getButtonShapeForFacing(state.getValue(FACING), DOWN_BUTTON);
        VoxelShape cashButton = getButtonShapeForFacing(state.getValue(FACING), CASH_BUTTON);
        VoxelShape spinButton = getButtonShapeForFacing(state.getValue(FACING), SPIN_BUTTON);
        VoxelShape cashinButton = getButtonShapeForFacing(state.getValue(FACING), CASHIN_BUTTON);
        // The body box is cut one pixel short on the side FACING points to (NORTH keeps z from 1
        // to 16), and the rotated buttons are joined onto it. EAST and the vertical facings fall
        // to the default branch, which cuts the east side.
        return switch (state.getValue(FACING)) {
            case NORTH -> Shapes.or(Block.box(0.0d, 0.0d, 1.0d, 16.0d, 16.0d, 16.0d), upButton, spinButton, downButton, cashButton, cashinButton);
            case SOUTH -> Shapes.or(Block.box(0.0d, 0.0d, 0.0d, 16.0d, 16.0d, 15.0d), upButton, spinButton, downButton, cashButton, cashinButton);
            case WEST -> Shapes.or(Block.box(1.0d, 0.0d, 0.0d, 16.0d, 16.0d, 16.0d), upButton, spinButton, downButton, cashButton, cashinButton);
            default -> Shapes.or(Block.box(0.0d, 0.0d, 0.0d, 15.0d, 16.0d, 16.0d), upButton, spinButton, downButton, cashButton, cashinButton);
        };
    }

    /**
     * The machine can only stay where both horizontal neighbours beside its facing are air; for a
     * NORTH-facing machine these are the cells to the east (clockwise) and the west
     * (counter-clockwise).
     */
    @Override
    public boolean canSurvive(@NotNull BlockState state, @NotNull LevelReader world, @NotNull BlockPos pos) {
        Direction direction = state.getValue(FACING);
        BlockPos rightPos = pos.relative(direction.getClockWise());
        if (!world.getBlockState(rightPos).isAir()) return false;
        BlockPos leftPos = pos.relative(direction.getCounterClockWise());
        if (!world.getBlockState(leftPos).isAir()) return false;
        return true;
    }

    /**
     * All state changes run on the server only; the client only works out the same button index
     * for the return value. getClickedButton is evaluated afresh for each branch test, and a click
     * that hits no button enters no branch.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        if (!world.isClientSide) {
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (!(blockEntity instanceof SlotMachineBlockEntity slotMachine)) {
                return InteractionResult.PASS;
            }
            // Button 1 raises the bet by the current step with no upper limit, so the bet can
            // exceed the balance; startSpin refuses such a bet.
            if (getClickedButton(hit, state) == 1) {
                world.playSound(null, pos, ModSounds.BET_UP.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                slotMachine.setBet(slotMachine.getBet() + slotMachine.getBetChange());
                // setChanged after each change marks the entity dirty, so the new values are saved
                // with the chunk.
                slotMachine.setChanged();
                player.sendSystemMessage(Component.translatable("message.pokermod.bet_up", slotMachine.getBet()));
                player.sendSystemMessage(Component.translatable("message.pokermod.balance", slotMachine.getBalance()));
            } else if (getClickedButton(hit, state) == 2) {
                world.playSound(null, pos, ModSounds.BET_DOWN.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                // The lowered bet must stay at least 1. With a bet of 10 and a step of 50, the
                // result 10 - 50 = -40 is refused and the bet stays 10.
                if (slotMachine.getBet() - slotMachine.getBetChange() < 1) {
                    player.sendSystemMessage(Component.translatable("message.pokermod.bet_too_small", slotMachine.getBet()));

                    player.sendSystemMessage(Component.translatable("message.pokermod.balance", slotMachine.getBalance()));
                } else {
                    slotMachine.setBet(slotMachine.getBet() - slotMachine.getBetChange());
                    slotMachine.setChanged();

                    player.sendSystemMessage(Component.translatable("message.pokermod.bet_down", slotMachine.getBet()));
                    player.sendSystemMessage(Component.translatable("message.pokermod.balance", slotMachine.getBalance()));
                }
            } else if (getClickedButton(hit, state) == 3) {
                // The step cycles 1, 10, 50, 250 and back to 1. A step holding any other value
                // matches no case and stays as it is.
                switch (slotMachine.getBetChange()) {
                    case 1 -> slotMachine.setBetChange(10);
                    case 10 -> slotMachine.setBetChange(50);
                    case 50 -> slotMachine.setBetChange(250);
                    case 250 -> slotMachine.setBetChange(1);
                }
                slotMachine.setChanged();
                world.playSound(null, pos, ModSounds.BET_CHANGE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                // The step is passed twice as translation arguments, so the message text can show
                // it in two places.
                player.sendSystemMessage(Component.translatable("message.pokermod.bet_change", slotMachine.getBetChange(), slotMachine.getBetChange()));
            } else if (getClickedButton(hit, state) == 4) {
                // An empty balance ends the click at once, with no message or sound.
                if (slotMachine.getBalance() == 0) return InteractionResult.SUCCESS;

                player.sendSystemMessage(Component.translatable("message.pokermod.balance", slotMachine.getBalance()));
                world.playSound(null, pos, ModSounds.CHIP_OUTPUT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

                // Cash-out pays greedily from the largest chip down, dropping one item per chip at
                // the player's position and lowering the balance before each drop. A balance of
                // 1287 gives 1×1000, 2×100, 1×50, 1×25, 1×10 and 2×1, with no 500 or 5 chip. A
                // negative balance drops nothing, because each loop needs a positive balance.
                while (slotMachine.getBalance() > 999) {
                    slotMachine.setBalance(slotMachine.getBalance() - 1000);
                    slotMachine.setChanged();
                    ItemStack chips = new ItemStack(ModItems.ONETHOUSAND_CHIP.get(), 1);
                    ItemEntity entity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), chips);
                    world.addFreshEntity(entity);
                }
                while (slotMachine.getBalance() > 499) {
                    slotMachine.setBalance(slotMachine.getBalance() - 500);
                    slotMachine.setChanged();
                    ItemStack chips = new ItemStack(ModItems.FIVEHUNDRED_CHIP.get(), 1);
                    ItemEntity entity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), chips);
                    world.addFreshEntity(entity);
                }
                while (slotMachine.getBalance() > 99) {
                    slotMachine.setBalance(slotMachine.getBalance() - 100);
                    slotMachine.setChanged();
                    ItemStack chips = new ItemStack(ModItems.ONEHUNDRED_CHIP.get(), 1);
                    ItemEntity entity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), chips);
                    world.addFreshEntity(entity);
                }
                while (slotMachine.getBalance() > 49) {
                    slotMachine.setBalance(slotMachine.getBalance() - 50);
                    slotMachine.setChanged();
                    ItemStack chips = new ItemStack(ModItems.FIFTY_CHIP.get(), 1);
                    ItemEntity entity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), chips);
                    world.addFreshEntity(entity);
                }
                while (slotMachine.getBalance() > 24) {
                    slotMachine.setBalance(slotMachine.getBalance() - 25);
                    slotMachine.setChanged();
                    ItemStack chips = new ItemStack(ModItems.TWENTYFIVE_CHIP.get(), 1);
                    ItemEntity entity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), chips);
                    world.addFreshEntity(entity);
                }
                while (slotMachine.getBalance() > 9) {
                    slotMachine.setBalance(slotMachine.getBalance() - 10);
                    slotMachine.setChanged();
                    ItemStack chips = new ItemStack(ModItems.TEN_CHIP.get(), 1);
                    ItemEntity entity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), chips);
                    world.addFreshEntity(entity);
                }
                while (slotMachine.getBalance() > 4) {
                    slotMachine.setBalance(slotMachine.getBalance() - 5);
                    slotMachine.setChanged();
                    ItemStack chips = new ItemStack(ModItems.FIVE_CHIP.get(), 1);
                    ItemEntity entity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), chips);
                    world.addFreshEntity(entity);
                }
                // The one-chip loop takes whatever the five-chip loop leaves, so a positive
                // balance always ends at exactly 0 here.
                while (slotMachine.getBalance() > 0) {
                    slotMachine.setBalance(slotMachine.getBalance() - 1);
                    slotMachine.setChanged();
                    ItemStack chips = new ItemStack(ModItems.ONE_CHIP.get(), 1);
                    ItemEntity entity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), chips);
                    world.addFreshEntity(entity);
                }

            } else if (getClickedButton(hit, state) == 5) {
                // Cash-in takes the whole main-hand stack. The stack is shrunk by its full count,
                // and that count is multiplied by the chip's value, so 12 ten-chips add 120. Only
                // the main hand is looked at.
                ItemStack heldItem = player.getMainHandItem();
                int chipCount = heldItem.getCount();
                if (heldItem.getItem() == ModItems.ONE_CHIP.get()) {
                    heldItem.shrink(chipCount);
                } else if (heldItem.getItem() == ModItems.FIVE_CHIP.get()) {
                    heldItem.shrink(chipCount);
                    chipCount *= 5;
                } else if (heldItem.getItem() == ModItems.TEN_CHIP.get()) {
                    heldItem.shrink(chipCount);
                    chipCount *= 10;
                } else if (heldItem.getItem() == ModItems.TWENTYFIVE_CHIP.get()) {
                    heldItem.shrink(chipCount);
                    chipCount *= 25;
                } else if (heldItem.getItem() == ModItems.FIFTY_CHIP.get()) {
                    heldItem.shrink(chipCount);
                    chipCount *= 50;
                } else if (heldItem.getItem() == ModItems.ONEHUNDRED_CHIP.get()) {
                    heldItem.shrink(chipCount);
                    chipCount *= 100;
                } else if (heldItem.getItem() == ModItems.FIVEHUNDRED_CHIP.get()) {
                    heldItem.shrink(chipCount);
                    chipCount *= 500;
                } else if (heldItem.getItem() == ModItems.ONETHOUSAND_CHIP.get()) {
                    heldItem.shrink(chipCount);
                    chipCount *= 1000;
                } else {
                    // Anything that is not a chip adds nothing to the balance
                    chipCount = 0;
                }
                // The balance update, message and sound happen even when nothing was added, so
                // clicking the slot with a non-chip item reports the balance and leaves the item
                // untouched.
                slotMachine.setBalance(slotMachine.getBalance() + chipCount);
                slotMachine.setChanged();
                player.sendSystemMessage(Component.translatable("message.pokermod.balance", slotMachine.getBalance()));
                world.playSound(null, pos, ModSounds.CHIP_INPUT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
            }
        }
        // A click on a button is handled, so the held item is not used too; elsewhere PASS lets it be used.
        return getClickedButton(hit, state) != 0 ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    /**
     * The FACING parameter shadows the static property and is the one used to read the facing. A
     * bet larger than the balance is refused after the lever sound, before any reel or balance
     * change.
     */
    public void startSpin(BlockState state, Level world, BlockPos pos, DirectionProperty FACING, Player player) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if(!(blockEntity instanceof SlotMachineBlockEntity slotMachine)) return;
        world.playSound(null, pos, ModSounds.LEVER.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        if (slotMachine.getBet() > slotMachine.getBalance()) {
            player.sendSystemMessage(Component.translatable("message.pokermod.bet_too_big", slotMachine.getBet()));
            player.sendSystemMessage(Component.translatable("message.pokermod.balance", slotMachine.getBalance()));
            return;
        }

        world.playSound(null, pos, ModSounds.SPINNING.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

        // A reel gets a new number from 1 to 8 only if its block entity is found at the expected
        // cell. A missing reel keeps its previous number, which changeBalance still scores.
        blockEntity = world.getBlockEntity(pos.above());
        if(blockEntity instanceof LeftSlotBlockEntity leftSlot) {
            slotMachine.setLeftSlotNum(random.nextInt(8) + 1);
            slotMachine.setChanged();
            leftSlot.triggerSpin();
        }
        // This uses the same side mapping as onPlace. The right reel sits west of a NORTH-facing
        // machine (the fallback for any value not listed) and the middle reel, held in leftPos,
        // sits east. SOUTH swaps east and west, WEST uses south and north, and EAST uses north and
        // south.
        BlockPos rightPos = pos.west();
        BlockPos leftPos = pos.east();
        switch (state.getValue(FACING)) {
            case SOUTH -> {
                rightPos = pos.east();
                leftPos = pos.west();
            }
            case WEST -> {
                rightPos = pos.south();
                leftPos = pos.north();
            }
            case EAST -> {
                rightPos = pos.north();
                leftPos = pos.south();
            }
        }
        BlockEntity rightBlockEntity = world.getBlockEntity(rightPos);
        if(rightBlockEntity instanceof RightSlotBlockEntity rightSlot) {
            slotMachine.setRightSlotNum(random.nextInt(8) + 1);
            slotMachine.setChanged();
            rightSlot.triggerSpin();
        }
        // The middle reel is read from leftPos, the cell that onPlace filled with MIDDLE_SLOT.
        BlockEntity middleBlockEntity = world.getBlockEntity(leftPos);
        if(middleBlockEntity instanceof MiddleSlotBlockEntity middleSlot) {
            slotMachine.setMiddleSlotNum(random.nextInt(8) + 1);
            slotMachine.setChanged();
            middleSlot.triggerSpin();
        }
        // The stop sounds are staggered by 250 ms, one for each reel. Their threads only wait, so the
        // calling thread never waits, and hand the sound to the server thread, which owns the world.
        new Thread(() -> {
            try {
                Thread.sleep(1250);
                world.getServer().execute(() -> world.playSound(null, pos, ModSounds.STOP_SPINNING.get(), SoundSource.BLOCKS, 1.0f, 1.0f));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        new Thread(() -> {
            try {
                Thread.sleep(1500);
                world.getServer().execute(() -> world.playSound(null, pos, ModSounds.STOP_SPINNING.get(), SoundSource.BLOCKS, 1.0f, 1.0f));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        new Thread(() -> {
            try {
                Thread.sleep(1750);
                world.getServer().execute(() -> world.playSound(null, pos, ModSounds.STOP_SPINNING.get(), SoundSource.BLOCKS, 1.0f, 1.0f));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

        // The spin is settled straight away, before any of the delayed stop sounds has played.
        changeBalance(player, world, pos);
    }

    /**
     * The bet is taken first, then the multiplier times the bet is added, so 1x only returns the
     * stake and 0x loses it. With a bet of 10 and reels 1, 1, 1, all three map to power 4, the
     * multiplier is 50, and the balance moves by -10 + 500 = +490.
     */
    private void changeBalance(Player player, Level world, BlockPos pos) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if(!(blockEntity instanceof SlotMachineBlockEntity slotMachine)) return;
        slotMachine.setBalance(slotMachine.getBalance() - slotMachine.getBet());
        slotMachine.setChanged();

        // The order of the three powers does not matter, because calculateMultiplier only counts
        // them.
        int[] result = {
                numToPower(slotMachine.getLeftSlotNum()),
                numToPower(slotMachine.getRightSlotNum()),
                numToPower(slotMachine.getMiddleSlotNum())
        };

        // Calculate the winnings based on the rules
        int multiplier = calculateMultiplier(result);
        slotMachine.setBalance(slotMachine.getBalance() + multiplier * slotMachine.getBet());
        slotMachine.setChanged();
        // The win message shows the gross payout, bet times multiplier, rather than the net
        // change, so a 1x result reports a win equal to the bet. Only 50x, 8x and 6x play a win
        // sound; 3x, 2x, 1x and losses are silent.
        player.sendSystemMessage(Component.translatable("message.pokermod.win", slotMachine.getBet() * multiplier));
        player.sendSystemMessage(Component.translatable("message.pokermod.balance", slotMachine.getBalance()));

        // Play win sound
        if (multiplier == 50) {
            world.playSound(null, pos, ModSounds.WIN_BIG.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        } else if (multiplier == 8) {
            world.playSound(null, pos, ModSounds.WIN_MEDIUM.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        } else if (multiplier == 6) {
            world.playSound(null, pos, ModSounds.WIN_SMALL.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        }
    }

    // Method to convert card number to power level
    private int numToPower(int num) {
        // Reel numbers map to four levels: 1 gives 4, 2 and 6 give 3, 4 and 8 give 2, and 3, 5, 7
        // or any other value give 1. For draws from 1 to 8, a reel lands on level 4 with chance
        // 1/8, on level 3 or level 2 with 2/8 each, and on level 1 with 3/8.
        return switch (num) {
            case 1 -> 4;
            case 2 -> 3;
            case 4 -> 2;
            case 6 -> 3;
            case 8 -> 2;
            default -> 1;
        };
    }

    // Method to calculate the multiplier based on the rules
    private int calculateMultiplier(int[] result) {
        // Each level is counted among the three powers, so the counts add up to the array length.
        int count4 = 0;
        int count3 = 0;
        int count2 = 0;
        int count1 = 0;

        for (int num : result) {
            if (num == 4) count4++;
            else if (num == 3) count3++;
            else if (num == 2) count2++;
            else if (num == 1) count1++;
        }

        // Check for combinations
        if (count4 == 3) return 50; // Three cards with power level 4 -> 50x
        // The rules are tried in order, so any level-4 power decides the result before the triple
        // rules: 4, 3, 3 pays 1x, not 0. Three equal lower levels pay 8x, 6x or 3x, and any other
        // mix, such as 3, 3, 2, pays 0.
        if (count4 == 2) return 2;  // Two cards with power level 4 -> 2x
        if (count4 == 1) return 1;  // One card with power level 4 -> 1x
        if (count3 == 3) return 8;  // Three cards with power level 3 -> 8x
        if (count2 == 3) return 6;  // Three cards with power level 2 -> 6x
        if (count1 == 3) return 3;  // Three cards with power level 1 -> 3x

        return 0; // No multiplier
    }

    /**
     * UP_BUTTON gives 1, DOWN_BUTTON 2, CASH_BUTTON 3, SPIN_BUTTON 4 and CASHIN_BUTTON 5, and 0
     * means no box holds the hit. The boxes are tested in that order and the first match wins. The
     * hit point is made relative to the block's corner so it lies in the same 0 to 1 space as the
     * box bounds. Each box is grown by 0.0001, so a hit lying exactly on a box face still counts.
     */
    private int getClickedButton(BlockHitResult hit, BlockState state) {
        VoxelShape upButton = getButtonShapeForFacing(state.getValue(FACING), UP_BUTTON);
        VoxelShape downButton = getButtonShapeForFacing(state.getValue(FACING), DOWN_BUTTON);
        VoxelShape cashButton = getButtonShapeForFacing(state.getValue(FACING), CASH_BUTTON);
        VoxelShape spinButton = getButtonShapeForFacing(state.getValue(FACING), SPIN_BUTTON);
        VoxelShape cashinButton = getButtonShapeForFacing(state.getValue(FACING), CASHIN_BUTTON);

        Vec3 hitPos = hit.getLocation().subtract(hit.getBlockPos().getX(), hit.getBlockPos().getY(), hit.getBlockPos().getZ());

        if (upButton.bounds()
                .inflate(0.0001d)
                .contains(hitPos)) {
            return 1;
        } else if (downButton.bounds()
                .inflate(0.0001d)
                .contains(hitPos)) {
            return 2;
        } else if (cashButton.bounds()
                .inflate(0.0001d)
                .contains(hitPos)) {
            return 3;
        } else if (spinButton.bounds()
                .inflate(0.0001d)
                .contains(hitPos)) {
            return 4;
        } else if (cashinButton.bounds()
                .inflate(0.0001d)
                .contains(hitPos)) {
            return 5;
        }
        return 0;
    }

    /**
     * Rotates a NORTH-layout box about the block's vertical centre line, reading bounds in 0 to 1
     * units and scaling back to pixels; the height never changes. UP_BUTTON at x 12-14, z 2-4
     * becomes x 2-4, z 12-14 for SOUTH, x 2-4, z 2-4 for WEST, and x 12-14, z 12-14 for EAST.
     */
    private VoxelShape getButtonShapeForFacing(Direction facing, VoxelShape button) {
        return switch (facing) {
            case NORTH -> button;
            case SOUTH ->
                    Block.box(16 - 16 * button.bounds().maxX, 16 * button.bounds().minY, 16 - 16 * button.bounds().maxZ, 16 - 16 * button.bounds().minX, 16 * button.bounds().maxY, 16 - 16 * button.bounds().minZ);
            case WEST ->
                    Block.box(16 * button.bounds().minZ, 16 * button.bounds().minY, 16 - 16 * button.bounds().maxX, 16 * button.bounds().maxZ, 16 * button.bounds().maxY, 16 - 16 * button.bounds().minX);
            case EAST ->
                    Block.box(16 - 16 * button.bounds().maxZ, 16 * button.bounds().minY, 16 * button.bounds().minX, 16 - 16 * button.bounds().minZ, 16 * button.bounds().maxY, 16 * button.bounds().maxX);
            // The UP and DOWN facings, which placement never sets, get a zero-size box.
            default -> Block.box(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        };
    }

    /**
     * Interaction uses the full cube, even though the outline leaves a one-pixel gap at the front.
     */
    @Override
    public VoxelShape getInteractionShape(BlockState state, BlockGetter world, BlockPos pos) {
        return Block.box(0.0d, 0.0d, 0.0d, 16.0d, 16.0d, 16.0d);
    }

    /**
     * Runs on the server only. Each part is placed only if its cell is empty, in this order: the
     * right reel, the middle reel, the lever on top of the right reel, then the left reel directly
     * above the machine. The first occupied cell destroys the machine without drops and stops the
     * sequence. Every part is given the machine's facing.
     */
    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);

        if (!level.isClientSide) {
            BlockPos rightPos = pos.west();
            BlockPos leftPos = pos.east();
            switch (state.getValue(FACING)) {
                case SOUTH -> {
                    rightPos = pos.east();
                    leftPos = pos.west();
                }
                case WEST -> {
                    rightPos = pos.south();
                    leftPos = pos.north();
                }
                case EAST -> {
                    rightPos = pos.north();
                    leftPos = pos.south();
                }
            }
            BlockPos leverPos = rightPos.above();

            if (!level.isEmptyBlock(rightPos)) {
                level.destroyBlock(pos, false);
                return;
            }

            BlockState rightState = ModBlocks.RIGHT_SLOT.get().defaultBlockState()
                    .setValue(LeftSlotBlock.FACING, state.getValue(FACING));

            level.setBlock(rightPos, rightState, Block.UPDATE_ALL);

            if (!level.isEmptyBlock(leftPos)) {
                level.destroyBlock(pos, false);
                return;
            }

            BlockState middleState = ModBlocks.MIDDLE_SLOT.get().defaultBlockState()
                    .setValue(LeftSlotBlock.FACING, state.getValue(FACING));

            level.setBlock(leftPos, middleState, Block.UPDATE_ALL);

            if (!level.isEmptyBlock(leverPos)) {
                level.destroyBlock(pos, false);
                return;
            }

            BlockState leverState = ModBlocks.LEVER.get().defaultBlockState()
                    .setValue(LeftSlotBlock.FACING, state.getValue(FACING));

            level.setBlock(leverPos, leverState, Block.UPDATE_ALL);

            if (level.isEmptyBlock(pos.above())) {
                BlockState leftState = ModBlocks.LEFT_SLOT.get().defaultBlockState()
                        .setValue(LeftSlotBlock.FACING, state.getValue(FACING));

                level.setBlock(pos.above(), leftState, Block.UPDATE_ALL);
            } else {
                level.destroyBlock(pos, false);
            }
        }
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {

        // Breaking the machine removes the top reel, both side reels and the lever above a side,
        // with no drops. Blocks there that are not parts of a slot machine stay.
        LeftSlotBlock.destroyPart(level, pos.above());
        // Both horizontal neighbours and the cells above them are cleared, so the lever goes
        // whichever side holds it. NORTH and SOUTH use east and west, and every other facing uses
        // north and south.
        if (state.getValue(FACING) == Direction.NORTH || state.getValue(FACING) == Direction.SOUTH) {
            LeftSlotBlock.destroyPart(level, pos.east());
            LeftSlotBlock.destroyPart(level, pos.east().above());
            LeftSlotBlock.destroyPart(level, pos.west());
            LeftSlotBlock.destroyPart(level, pos.west().above());
        } else {
            LeftSlotBlock.destroyPart(level, pos.north());
            LeftSlotBlock.destroyPart(level, pos.north().above());
            LeftSlotBlock.destroyPart(level, pos.south());
            LeftSlotBlock.destroyPart(level, pos.south().above());
        }

        // Posts the BLOCK_DESTROY game event for the machine with the breaking player as its
        // source, and returns the state unchanged.
        level.gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(player, state));
        return state;
    }

    /**
     * Pick-block yields one item of this block, whatever the state.
     */
    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }
}
