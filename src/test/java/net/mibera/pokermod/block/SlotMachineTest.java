/*
 * Plays the slot machine through Host as a player would. It places the machine with a chosen yaw,
 * clicks its buttons at pixel positions, and pulls the lever. It also spins with reels fixed in
 * advance, cashes out, breaks parts and reloads the world. JUnit builds a new instance, and with
 * it a new Host and world, for each test; loops that need several clean worlds create extra
 * instances themselves. Reel results are fixed by seeding the static Random in SlotMachineBlock,
 * which all machines share.
 */
package net.mibera.pokermod.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import net.mibera.pokermod.block.custom.LeftSlotBlock;
import net.mibera.pokermod.block.custom.SlotMachineBlock;
import net.mibera.pokermod.block.entity.SlotMachineBlockEntity;
import net.mibera.pokermod.item.ModItems;
import net.mibera.pokermod.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import standin.Host;

/** The slot machine as a player uses it. */
class SlotMachineTest {
    /**
     * Button hits in sixteenths of a block from the block's corner, laid out for a machine facing
     * north. UP, DOWN, STEP and CASH_OUT share height 16.5 and depth 3 and differ only in x;
     * CASH_IN sits at height 12 and depth 0.75.
     */
    private static final double[] UP = {13, 16.5, 3}, DOWN = {10, 16.5, 3}, STEP = {7, 16.5, 3}, CASH_OUT = {3.5, 16.5, 3}, CASH_IN = {8, 12, 0.75};
    private final Host host = new Host();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /** Places the machine with the player looking at yaw yRot; 0 looks south, so the machine faces north. */
    private SlotMachineBlockEntity place(float yRot) {
        // The facing comes from the player's yaw at placement, so the yaw is set before the item
        // is used.
        host.player.setYRot(yRot);
        hold(new ItemStack(ModItems.SLOT_MACHINE.get()));
        host.use(pos, Direction.UP, new Vec3(0.5, 64.5, 0.5));
        // Gives null when placement was refused, since no block entity is then at pos; two tests
        // assert this.
        return (SlotMachineBlockEntity) host.level.getBlockEntity(pos);
    }

    private void hold(ItemStack stack) {
        host.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    private Direction facing() {
        return host.level.getBlockState(pos).getValue(SlotMachineBlock.FACING);
    }

    /** Clicks a button given in pixels of the north-facing layout, turned to the machine's facing. */
    private void click(double[] button) {
        double x = button[0], z = button[2];
        // Turns the north layout about the block's centre. For UP at x 13, z 3: SOUTH gives (3,
        // 13), WEST gives (3, 3) and EAST gives (13, 13).
        double[] turned = switch (facing()) {
            case SOUTH -> new double[] {16 - x, 16 - z};
            case WEST -> new double[] {z, 16 - x};
            case EAST -> new double[] {16 - z, x};
            default -> new double[] {x, z};
        };
        // Dividing by 16 turns pixels into block fractions, and the pos offset makes it the world
        // position that use takes.
        host.use(pos, Direction.UP, new Vec3(pos.getX() + turned[0] / 16, pos.getY() + button[1] / 16, pos.getZ() + turned[1] / 16));
    }

    private BlockPos right() {
        // The right reel sits counter-clockwise of the facing, so a north-facing machine has it at
        // pos.west(); RightSlotBlock turns clockwise to find its way back.
        return pos.relative(facing().getCounterClockWise());
    }

    private BlockPos middle() {
        // The middle reel sits clockwise of the facing, so a north-facing machine has it east of
        // pos.
        return pos.relative(facing().getClockWise());
    }

    private List<BlockPos> parts() {
        // The order is machine, left reel, right reel, middle reel, lever; tests index into this
        // list, so the order must stay fixed.
        return List.of(pos, pos.above(), right(), middle(), right().above());
    }

    private List<String> messages() {
        return host.player.messages.stream().map(Component::getString).toList();
    }

    private SlotMachineBlockEntity cashIn(SlotMachineBlockEntity machine, Item chip, int count) {
        hold(new ItemStack(chip, count));
        click(CASH_IN);
        return machine;
    }

    /** Seeds the machines' shared generator so that the next spin's three reels (left, right, middle) are known. */
    private static void seedReels(int left, int right, int middle) throws ReflectiveOperationException {
        // The generator is a private static field, so reflection reaches it, and setting its seed
        // affects every machine.
        Field field = SlotMachineBlock.class.getDeclaredField("random");
        field.setAccessible(true);
        // Tries seeds from 0 upward until a fresh Random's first three nextInt(8) + 1 draws equal
        // left, right and middle. That is the order and range the spins are expected to draw reels
        // in, each from 1 to 8.
        for (long seed = 0; ; seed++) {
            Random probe = new Random(seed);
            if (probe.nextInt(8) + 1 == left && probe.nextInt(8) + 1 == right && probe.nextInt(8) + 1 == middle) {
                ((Random) field.get(null)).setSeed(seed);
                return;
            }
        }
    }

    private void spin(SlotMachineBlockEntity machine) {
        // Calls startSpin directly, which skips the lever click and its cooldown.
        BlockState state = host.level.getBlockState(pos);
        ((SlotMachineBlock) state.getBlock()).startSpin(state, host.level, pos, SlotMachineBlock.FACING, host.player);
    }

    @Test
    void placingBuildsTheMachineFacingThePlayer() {
        Direction[] expected = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
        // Yaws 0, 90, 180 and 270 should give NORTH, EAST, SOUTH and WEST, so the machine faces
        // back at the player. Each turn uses a new instance so that the previous machine is not in
        // the way.
        for (int turn = 0; turn < 4; turn++) {
            SlotMachineTest test = new SlotMachineTest();
            assertNotEquals(null, test.place(90 * turn));
            assertEquals(expected[turn], test.facing());
            assertEquals(List.of(ModBlocks.SLOT_MACHINE.get(), ModBlocks.LEFT_SLOT.get(), ModBlocks.RIGHT_SLOT.get(),
                    ModBlocks.MIDDLE_SLOT.get(), ModBlocks.LEVER.get()), test.parts().stream().map(p -> test.host.level.getBlockState(p).getBlock()).toList());
            // Skips index 0, the machine itself, and checks that the four other parts share its
            // facing.
            for (BlockPos part : test.parts().subList(1, 5)) {
                assertEquals(expected[turn], test.host.level.getBlockState(part).getValue(LeftSlotBlock.FACING));
            }
            // Placing uses up the single held machine item.
            assertTrue(test.host.player.getMainHandItem().isEmpty());
        }
    }

    @Test
    void placementIsRefusedBesideABlockAndUndoneWhenAPartsSpotIsTaken() {
        // East of pos is the middle reel's spot at yaw 0, so placement is refused and the item
        // stays in hand.
        host.level.setBlock(pos.east(), Blocks.DIAMOND_BLOCK.defaultBlockState(), 3);
        assertNull(place(0));
        assertEquals(1, host.player.getMainHandItem().getCount());

        host.level.setBlock(pos.east(), Blocks.AIR.defaultBlockState(), 3);
        // West and up is the lever's spot. This time placement is undone, leaving air on both
        // server and client and no dropped item.
        host.level.setBlock(pos.west().above(), Blocks.DIAMOND_BLOCK.defaultBlockState(), 3);
        assertNull(place(0));
        assertTrue(host.level.getBlockState(pos).isAir());
        assertTrue(host.clientLevel.getBlockState(pos).isAir());
        assertTrue(host.level.entities.isEmpty());
    }

    @Test
    void cashingInAddsTheFaceValueOfTheHeldChips() {
        // Three 25 chips give 3 × 25 = 75 and empty the hand.
        SlotMachineBlockEntity machine = cashIn(place(0), ModItems.TWENTYFIVE_CHIP.get(), 3);
        assertEquals(75, machine.getBalance());
        assertTrue(host.player.getMainHandItem().isEmpty());
        assertEquals("Balance: 75", messages().get(0));

        // An emerald is not a chip, so the balance stays 75 and all five stay held.
        cashIn(machine, Items.EMERALD, 5);
        assertEquals(75, machine.getBalance());
        assertEquals(5, host.player.getMainHandItem().getCount());
    }

    @Test
    void betButtonsMoveTheBetByTheStepAndTheStepCycles() {
        SlotMachineBlockEntity machine = place(0);
        // The bet is 1 with step 1. UP gives 2 and DOWN gives 1; the second DOWN would give 0, so
        // it is refused. Each click also reports the balance.
        click(UP);
        assertEquals(2, machine.getBet());
        click(DOWN);
        click(DOWN);
        assertEquals(1, machine.getBet());
        assertEquals(List.of("Bet raised to 2", "Balance: 0", "Bet lowered to 1", "Balance: 0", "A step down would take the bet below 1; it stays at 1", "Balance: 0"), messages());
        int[] steps = new int[4];
        for (int i = 0; i < 4; i++) {
            click(STEP);
            steps[i] = machine.getBetChange();
        }
        assertEquals(List.of(10, 50, 250, 1), List.of(steps[0], steps[1], steps[2], steps[3]));
        // STEP makes the step 10, UP raises 1 to 11, DOWN lowers it to 1, and the last DOWN would
        // reach -9, so the bet stays 1.
        click(STEP);
        click(UP);
        click(DOWN);
        click(DOWN);
        assertEquals(1, machine.getBet());
    }

    @Test
    void pullingTheLeverSpinsTheReelsOnceWithinItsCooldown() throws ReflectiveOperationException, InterruptedException {
        // One ten chip makes the balance 10 before the spin.
        SlotMachineBlockEntity machine = cashIn(place(0), ModItems.TEN_CHIP.get(), 1);
        hold(ItemStack.EMPTY);
        seedReels(3, 5, 2);
        // The lever is above the right reel, here at (-1, 65, 0). The second pull comes within the
        // cooldown and does nothing, so only one set of messages appears.
        host.use(right().above(), Direction.UP, new Vec3(-0.5, 65.5, 0.5));
        host.use(right().above(), Direction.UP, new Vec3(-0.5, 65.5, 0.5));
        assertEquals(List.of(3, 5, 2), List.of(machine.getLeftSlotNum(), machine.getRightSlotNum(), machine.getMiddleSlotNum()));
        // 10 − bet 1 + a win of 0 for reels 3, 5, 2 = 9.
        assertEquals(9, machine.getBalance());
        assertEquals(List.of("Balance: 10", "You won 0", "Balance: 9"), messages());
        assertTrue(host.level.sounds.stream().anyMatch(sound -> sound.sound() == ModSounds.SPINNING.get()));
        // Read on the client level, where each reel and the lever run their wheel_controller.
        for (BlockPos part : List.of(pos.above(), right(), middle(), right().above())) {
            var controller = ((GeoBlockEntity) host.clientLevel.getBlockEntity(part)).getAnimatableInstanceCache()
                    .getManagerForId(0).getAnimationControllers().get("wheel_controller");
            assertEquals("misc.idle", controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        }

        // Another machine's lever is not held by this cooldown, and the reels' stop sounds wait for the server thread.
        BlockPos other = new BlockPos(5, 64, 0);
        // A second machine five blocks east, also facing north, with its lever at
        // other.west().above(); its balance is then set directly so the pull can be paid for.
        hold(new ItemStack(ModItems.SLOT_MACHINE.get()));
        host.use(other, Direction.UP, new Vec3(5.5, 64.5, 0.5));
        ((SlotMachineBlockEntity) host.level.getBlockEntity(other)).setBalance(10);
        seedReels(3, 5, 2);
        host.use(other.west().above(), Direction.UP, new Vec3(4.5, 65.5, 0.5));
        assertEquals(9, ((SlotMachineBlockEntity) host.level.getBlockEntity(other)).getBalance());
        // Two seconds pass without any stop sound, because the stop sounds wait as server tasks
        // until runAllTasks.
        Thread.sleep(2000);
        assertTrue(host.level.sounds.stream().noneMatch(sound -> sound.sound() == ModSounds.STOP_SPINNING.get()));
        host.level.getServer().runAllTasks();
        // Six stop sounds: three reels on each of the two machines.
        assertEquals(6, host.level.sounds.stream().filter(sound -> sound.sound() == ModSounds.STOP_SPINNING.get()).count());
    }

    @Test
    void spinsPayTheMultiplierOfTheReelsPowers() throws ReflectiveOperationException {
        // Ten one chips give a balance of 10, with the bet at 1.
        SlotMachineBlockEntity machine = cashIn(place(0), ModItems.ONE_CHIP.get(), 10);
        // Each row gives the left, right and middle reel and the payout multiplier. The balance
        // runs 10, 59, 60, 60, 67, 72, 74, 73.
        int[][] reelsAndMultiplier = {{1, 1, 1, 50}, {1, 1, 3, 2}, {1, 2, 4, 1}, {2, 6, 2, 8}, {4, 8, 4, 6}, {3, 5, 7, 3}, {2, 4, 3, 0}};
        for (int[] spin : reelsAndMultiplier) {
            seedReels(spin[0], spin[1], spin[2]);
            int before = machine.getBalance();
            spin(machine);
            // Each spin costs the bet of 1 and pays bet × multiplier, e.g. 10 − 1 + 50 = 59 after
            // the first row.
            assertEquals(before - 1 + spin[3], machine.getBalance(), "reels " + spin[0] + spin[1] + spin[2]);
        }
        List<Object> sounds = host.level.sounds.stream().map(sound -> (Object) sound.sound()).toList();
        assertTrue(sounds.containsAll(List.of(ModSounds.WIN_BIG.get(), ModSounds.WIN_MEDIUM.get(), ModSounds.WIN_SMALL.get())));

        // A bet of 74 against a balance of 73: the spin is refused and the balance kept.
        machine.setBet(machine.getBalance() + 1);
        int balance = machine.getBalance();
        spin(machine);
        assertEquals(balance, machine.getBalance());
        // The refusal is the second-to-last message.
        assertEquals("The bet " + (balance + 1) + " is bigger than your balance", messages().get(messages().size() - 2));
    }

    @Test
    void cashingOutPaysTheBalanceInTheFewestChipsAtThePlayer() {
        SlotMachineBlockEntity machine = place(0);
        // With a balance of 0, nothing drops and nothing is said.
        click(CASH_OUT);
        assertTrue(host.level.entities.isEmpty());
        assertTrue(messages().isEmpty());

        host.player.setPos(3, 64, 7);
        // 1736 = 1000 + 500 + 100 + 100 + 25 + 10 + 1, which is the order the chips drop in; no
        // five chip is needed.
        machine.setBalance(1736);
        click(CASH_OUT);
        assertEquals(0, machine.getBalance());
        List<Item> paid = host.level.entities.stream().map(entity -> ((ItemEntity) entity).getItem().getItem()).toList();
        assertEquals(List.of(ModItems.ONETHOUSAND_CHIP.get(), ModItems.FIVEHUNDRED_CHIP.get(), ModItems.ONEHUNDRED_CHIP.get(),
                ModItems.ONEHUNDRED_CHIP.get(), ModItems.TWENTYFIVE_CHIP.get(), ModItems.TEN_CHIP.get(), ModItems.ONE_CHIP.get()), paid);
        // Every chip drops at the player's x and z, not at the machine.
        assertTrue(host.level.entities.stream().allMatch(entity -> entity.getX() == 3 && entity.getZ() == 7));
    }

    @Test
    void eachReelShowsTheFaceTheMachineRolledOnTheClient() throws ReflectiveOperationException {
        // Yaw 180 makes a south-facing machine, so the part positions turn with it.
        SlotMachineBlockEntity machine = cashIn(place(180), ModItems.ONE_CHIP.get(), 5);
        seedReels(4, 7, 2);
        spin(machine);
        // The left reel above the machine shows face 4, the right reel 7 and the middle reel 2;
        // the machine and the lever keep their fixed textures.
        assertEquals("pokermod:textures/block/slots/slot4.png", host.render(pos.above()).texture().toString());
        assertEquals("pokermod:textures/block/slots/slot7.png", host.render(right()).texture().toString());
        assertEquals("pokermod:textures/block/slots/slot2.png", host.render(middle()).texture().toString());
        assertEquals("pokermod:textures/block/slot_machine.png", host.render(pos).texture().toString());
        assertEquals("pokermod:textures/block/lever.png", host.render(right().above()).texture().toString());
    }

    @Test
    void breakingTheMachineOrAReelRemovesItAllAndDropsTheMachine() {
        // Breaks the machine and each of the three reels in turn, each time in a new world with
        // the machine facing west; index 4, the lever, is not broken here.
        for (int part = 0; part < 4; part++) {
            SlotMachineTest test = new SlotMachineTest();
            test.place(270);
            test.hold(new ItemStack(Items.DIAMOND_PICKAXE));
            List<BlockPos> parts = test.parts();
            test.host.player.gameMode.destroyBlock(parts.get(part));
            for (Level level : List.of(test.host.level, test.host.clientLevel)) {
                // Every part must be air on both the server and the client level.
                assertTrue(parts.stream().allMatch(p -> level.getBlockState(p).isAir()), "breaking part " + part);
            }
            // Whichever part was broken, the only drop is the machine item.
            assertEquals(List.of(ModItems.SLOT_MACHINE.get()), test.host.level.entities.stream().map(e -> ((ItemEntity) e).getItem().getItem()).toList());
        }
    }

    @Test
    void theMachineKeepsItsDataThroughASaveAndLoad() throws ReflectiveOperationException {
        // Yaw 90 faces east; two fifty chips give a balance of 100.
        SlotMachineBlockEntity machine = cashIn(place(90), ModItems.FIFTY_CHIP.get(), 2);
        // STEP makes the step 10, so UP takes the bet from 1 to 11.
        click(STEP);
        click(UP);
        seedReels(6, 1, 8);
        spin(machine);
        Host reloaded = host.reload();
        SlotMachineBlockEntity loaded = (SlotMachineBlockEntity) reloaded.level.getBlockEntity(pos);
        // Bet 11, step 10, the balance after the spin and reels 6, 1, 8, all read from the
        // reloaded world.
        assertEquals(List.of(11, 10, machine.getBalance(), 6, 1, 8), List.of(loaded.getBet(), loaded.getBetChange(), loaded.getBalance(),
                loaded.getLeftSlotNum(), loaded.getRightSlotNum(), loaded.getMiddleSlotNum()));
        // The reloaded client still draws the left reel's face.
        assertEquals("pokermod:textures/block/slots/slot6.png", reloaded.render(pos.above()).texture().toString());
        // The reloaded level holds block states, so the load filled it.
        assertFalse(reloaded.level.blockStates().isEmpty());
    }
}
