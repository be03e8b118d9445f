// Example host standing in for the game and Fabric Loader: loads the mod through its fabric.mod.json, then takes typed commands.
package example;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.util.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.transfer.v1.item.*;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.*;

public class ExampleHost {
    public static final class_243 PLAYER_POS = new class_243(0.5, 0, 40.5);
    private static String modId;

    public static void main(String[] args) throws Exception {
        load();
        for(class_2378<?> registry : List.of(class_7923.field_41175, class_7923.field_41178, class_7923.field_41181)) {
            System.out.println("registered " + registry.method_10235().stream().filter(id -> id.namespace().equals(modId)).toList());
        }
        System.out.println("functional tab " + tabEntries(class_7706.field_40197) + ", tools tab " + tabEntries(class_7706.field_41060));
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(PLAYER_POS);
        class_310.method_1551().field_1724 = player;
        for(Scanner in = new Scanner(System.in); in.hasNextLine();) {
            try {
                System.out.println(run(world, player, in.nextLine()));
            } catch(RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    // Calls the entrypoints that fabric.mod.json names, as the loader does, once.
    public static void load() throws Exception {
        if(modId != null) return;
        JsonObject mod = json("fabric.mod.json");
        modId = mod.get("id").getAsString();
        json("assets/" + modId + "/lang/en_us.json").entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        // Main and client entrypoints both run in this one process, where Fabric Loader runs
        // client entrypoints only in the client environment.
        for(String side : List.of("main", "client")) {
            for(JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                Object initializer = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                if(initializer instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) initializer).onInitializeClient();
            }
        }
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    public static List<class_1799> tabEntries(class_5321<class_1761> tab) {
        ItemGroupEvents.FabricItemGroupEntries entries = new ItemGroupEvents.FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(tab).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.stacks;
    }

    public static String run(class_1937 world, class_1657 player, String line) {
        String[] args = line.trim().split("\\s+");
        // the coordinates follow the command, or the block id after place
        int at = args[0].equals("place") ? 2 : 1;
        class_2338 pos = args.length < at + 3 ? null : new class_2338(parse(args, at), parse(args, at + 1), parse(args, at + 2));
        class_2680 state = world.method_8320(pos);
        switch(args[0]) {
            case "place":
                world.method_8501(pos, entry(class_7923.field_41175, args[1]).method_9564());
                return "placed " + world.method_8320(pos);
            case "break":
                world.method_8501(pos, class_2246.field_10124.method_9564());
                return "broken";
            case "hold":
                class_1268 hand = class_1268.values()[List.of("main", "off").indexOf(args[1])];
                player.method_6122(hand, new class_1799(entry(class_7923.field_41178, args[2])));
                return "holding " + player.method_5998(hand);
            case "use":
                // Only the block's method_9534 runs, with a hit result built from the position
                // alone; when the block passes, the game would next let the held item act on the
                // block.
                class_1269 result = state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, new class_3965(pos));
                String out = List.of("SUCCESS", "PASS", "FAIL").get(result.ordinal()) + ", main hand nbt " + player.method_5998(class_1268.field_5808).method_7969();
                for(class_2561 message : player.messages) out += "\nmessage: " + message.method_10851();
                player.messages.clear();
                return out;
            case "insert":
            case "extract":
                // one item, moved as a hopper above or below moves it
                boolean insert = args[0].equals("insert");
                var storage = Objects.requireNonNull(ItemStorage.SIDED.find(world, pos, insert ? class_2350.field_11036 : class_2350.field_11033), "no item storage");
                try(Transaction transaction = Transaction.openOuter()) {
                    long moved = insert ? storage.insert(ItemVariant.of(entry(class_7923.field_41178, args[4])), 1, transaction)
                            : storage.extract(ItemVariant.of(((class_1263) world.method_8321(pos)).method_5438(0).method_7909()), 1, transaction);
                    transaction.commit();
                    return args[0] + "ed " + moved;
                }
            case "tick":
                world.method_18471();
                return "ticked";
            case "power":
                return "power " + state.method_26204().method_9524(state, world, pos, class_2350.field_11036) + ", " + state;
            case "look":
                class_310.method_1551().field_1765 = pos == null ? null : new class_3965(pos);
                world.particles.clear();
                WorldRenderEvents.AFTER_TRANSLUCENT.listeners.forEach(listener -> listener.afterTranslucent(() -> world));
                return world.particles.size() + " particles " + world.particles.stream().map(particle -> particle.color().toString()).distinct().toList();
            case "reload":
                // as saving and loading the world does
                String saved = "reloaded";
                // Rebuilds only block entities and keeps the block states and the world object,
                // unlike a real save and load of the world.
                for(class_2586 blockEntity : List.copyOf(world.blockEntities.values())) {
                    class_2586 loaded = blockEntity.method_11017().method_11032(blockEntity.method_11016(), world.method_8320(blockEntity.method_11016()));
                    loaded.method_11014(blockEntity.method_38242());
                    world.method_8438(loaded);
                    saved += "\n" + blockEntity.method_11016().method_23854() + " " + loaded.method_38242();
                }
                return saved;
        }
        throw new IllegalArgumentException("unknown command " + args[0]);
    }

    private static int parse(String[] args, int index) {
        return Integer.parseInt(args[index]);
    }

    private static <T> T entry(class_2378<T> registry, String id) {
        if(!registry.method_10250(new class_2960(id))) throw new IllegalArgumentException("unknown id " + id);
        return registry.method_10223(new class_2960(id));
    }
}
