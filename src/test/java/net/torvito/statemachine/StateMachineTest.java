/*
 * Drives the mod through ExampleHost's text commands against the stub world. Before each test,
 * placeBlocks puts state blocks at (0,0,0) and (1,0,0) and a machine at (0,0,100), gives the
 * player the tool, and links diamond and default transitions from the first state to the second.
 * Tests check the host's printed output, power levels, saved NBT, the list of updated positions
 * and the colours of drawn particles.
 */
package net.torvito.statemachine;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleHost;
import java.util.List;
import net.minecraft.*;
import net.torvito.statemachine.block.*;
import net.torvito.statemachine.item.StartStateComponent;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

class StateMachineTest {
    class_1937 world = new class_3218();
    class_1657 player = new class_1657(ExampleHost.PLAYER_POS);

    @BeforeAll
    static void start() throws Exception {
        // load returns early once the mod is loaded, so the entrypoints run only once.
        ExampleHost.load();
    }

    @BeforeEach
    void placeBlocks() {
        class_310.method_1551().field_1724 = player;
        run("place state-machine:state_block 0 0 0", "place state-machine:state_block 1 0 0", "place state-machine:state_machine 0 0 100", "hold main state-machine:state_machine_tool");
        // diamond and the default lead from the first state to the second
        run("hold off minecraft:diamond", "use 0 0 0", "use 1 0 0", "hold off minecraft:air", "use 0 0 0", "use 1 0 0");
    }

    String run(String... lines) {
        String out = null;
        // Only the last command's output is kept, and no lines give null.
        for(String line : lines) out = ExampleHost.run(world, player, line);
        return out;
    }

    // what the first state lists on a use with another item
    String listed() {
        String out = run("hold main minecraft:stone", "use 0 0 0");
        // Restores the tool so that later uses link blocks instead of listing transitions.
        run("hold main state-machine:state_machine_tool");
        return out;
    }

    @Test
    void startRegistersEntriesTabsAndStorage() {
        assertEquals("[1 state-machine:state_block, 1 state-machine:state_machine][1 state-machine:state_machine_tool]",
                "" + ExampleHost.tabEntries(class_7706.field_40197) + ExampleHost.tabEntries(class_7706.field_41060));
        assertEquals("inserted 1", run("insert 0 0 100 minecraft:diamond"));
    }

    @Test
    void toolLinksTransitionsThatOtherItemsList() {
        // The use answers SUCCESS with no NBT, and each transition prints as input -> target,
        // diamond before default.
        assertEquals("SUCCESS, main hand nbt null\nmessage: item.minecraft.diamond -> 1, 0, 0\nmessage: default -> 1, 0, 0", listed());
        // Two clicks on one state with stone in the off hand link that state to itself; two more
        // clicks below remove the link.
        run("hold off minecraft:stone", "use 0 0 0", "use 0 0 0");
        assertTrue(listed().contains("stone -> 0, 0, 0"));
        run("use 0 0 0", "use 0 0 0");
        assertFalse(listed().contains("stone"));
        // A link started on a state that is then broken fails at the second click, and the tool's
        // NBT is cleared.
        assertEquals("FAIL, main hand nbt null", run("use 0 0 0", "break 0 0 0", "use 1 0 0"));
    }

    @Test
    void toolLinksMachineToLitState() {
        run("use 0 0 100", "use 0 0 0");
        // Clicking the machine and then a state marks that state current, which gives full power
        // 15.
        assertEquals("power 15, state-machine:state_block{current=true}", run("power 0 0 0"));
        run("use 0 0 100", "use 1 0 0");
        assertTrue(run("power 0 0 0").startsWith("power 0"));
        assertEquals("FAIL, main hand nbt null", run("use 0 0 100", "break 0 0 100", "use 0 0 0"));
    }

    @Test
    void machineStepsOnTickAndBreaksOnMissingState() {
        run("use 0 0 100", "use 0 0 0", "insert 0 0 100 minecraft:diamond");
        assertTrue(run("power 0 0 0").startsWith("power 15"));
        ((class_3218) world).method_14178().updated.clear();
        assertTrue(run("tick", "power 1 0 0").startsWith("power 15"));
        assertEquals(List.of(new class_2338(0, 0, 100)), ((class_3218) world).method_14178().updated);
        assertTrue(run("power 0 0 0").startsWith("power 0"));
        // State 1 now defaults to state 2, which is then removed, so the default link points at
        // air.
        run("extract 0 0 100", "place state-machine:state_block 2 0 0", "use 1 0 0", "use 2 0 0", "break 2 0 0");
        for(int input = 0; input < 2; input++) {
            // Stone has no transition of its own, so the default one is taken; the check runs
            // twice so that BROKEN still holds after another tick.
            assertTrue(run("insert 0 0 100 minecraft:stone", "tick", "extract 0 0 100", "power 0 0 100").endsWith("{broken=true}"));
        }
        // On a client world, tool clicks store nothing, so the links are made by direct calls; the
        // machine then does not step, and state 1 stays unpowered.
        world = new class_1937(true);
        placeBlocks();
        ((StateBlockEntity) world.method_8321(new class_2338(0, 0, 0))).addTransfer(class_1802.field_8477, new class_2338(1, 0, 0));
        ((StateMachineBlockEntity) world.method_8321(new class_2338(0, 0, 100))).connectTo(new class_2338(0, 0, 0));
        assertTrue(run("insert 0 0 100 minecraft:diamond", "tick", "power 1 0 0").startsWith("power 0"));
    }

    @Test
    void entitiesSaveAndSyncTheirData() {
        run("use 0 0 100", "use 0 0 0", "insert 0 0 100 minecraft:diamond");
        String before = listed();
        assertTrue(((class_3218) world).method_14178().updated.containsAll(List.of(new class_2338(0, 0, 0), new class_2338(0, 0, 100))));
        // The machine's saved NBT keeps the held diamond and its state's packed position, which is
        // 0 for (0,0,0).
        assertTrue(run("reload").endsWith("0, 0, 100 {heldStack={id=\"minecraft:diamond\", Count=1L}, statePos=0L}"));
        assertEquals(before, listed());
        for(class_2586 blockEntity : world.blockEntities.values()) {
            // For each block entity, the NBT that reload copies must match the NBT inside what
            // method_38235 returns.
            assertEquals(blockEntity.method_38242().toString(), ((class_2622) blockEntity.method_38235()).nbt().toString());
        }
    }

    @Test
    void clientDrawsLinkLines() {
        assertEquals(List.of(new Vector3f(1, 1, 0)), colours("use 0 0 100", "use 0 0 0", "look 0 0 100"));
        assertEquals(List.of(new Vector3f(0, 1, 0)), colours("use 0 0 100", "look"));
        assertEquals(List.of(new Vector3f(0, 1, 1)), colours("use 0 0 0", "use 0 0 0", "look"));
    }

    List<Vector3f> colours(String... lines) {
        run(lines);
        // Each look clears the particles first, and calls in one test share the world, so each
        // call builds on the earlier ones.
        return world.particles.stream().map(class_2390::color).distinct().toList();
    }

    @Test
    void startStateComponentCodecRoundTrips() {
        StartStateComponent component = new StartStateComponent(class_1802.field_8477, new class_2338(1, 2, 3));
        class_2520 nbt = StartStateComponent.CODEC.encode(component, class_2509.field_11560, new class_2487()).result().orElseThrow();
        // Decoding what encode wrote must give back an equal component.
        assertEquals(component, StartStateComponent.CODEC.decode(class_2509.field_11560, nbt).result().orElseThrow().getFirst());
    }
}
