// Stand-in for Fabric Loader (host stub, not the mod): starts the mod through its fabric.mod.json, applies
// its mixins, and lets one player act in one world, one line of standard input at a time.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The host's start: {@code Start} plays lines from standard input; {@code Start datagen <folder>} generates data. */
public final class Start {
    /** Mixin handlers injected at the return of a method, by {@code <class>#<method>}. */
    private static final Map<String, List<Method>> RETURN_HANDLERS = new HashMap<>();

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        // Datagen here is chosen by the arguments datagen and a folder, while Fabric API turns it
        // on with the fabric-api.datagen system property and reads the folder from
        // fabric-api.datagen.output-dir.
        if (args.length == 2 && args[0].equals("datagen")) {
            System.out.println("wrote " + datagen(Path.of(args[1])) + " files");
            return;
        }
        MinecraftServer server = start(RandomSource.create());
        play(server, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    /** Creates and calls the main, then client entrypoints, applies the mixins, registers commands, loads loot. */
    public static MinecraftServer start(RandomSource random) throws Exception {
        JsonObject mod = initializeMod();
        for (Object entrypoint : entrypoints(mod, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            applyMixins(config.getAsString());
        }
        MinecraftServer server = new MinecraftServer(random);
        CommandRegistrationCallback.EVENT.invoker().register(server.getCommands().getDispatcher(),
            new CommandBuildContext() { }, Commands.CommandSelection.DEDICATED);
        server.reloadLootTables();
        return server;
    }

    /** Runs the main entrypoints, then each datagen entrypoint's providers into {@code folder}. */
    public static int datagen(Path folder) throws Exception {
        JsonObject mod = initializeMod();
        FabricDataGenerator generator = new FabricDataGenerator(new FabricPackOutput(folder));
        for (Object entrypoint : entrypoints(mod, "fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        }
        int files = 0;
        for (DataProvider provider : generator.getProviders()) {
            files += provider.run();
        }
        return files;
    }

    /** Reads fabric.mod.json, then creates and calls each main entrypoint. */
    private static JsonObject initializeMod() throws ReflectiveOperationException {
        JsonObject mod = Objects.requireNonNull(readJson("fabric.mod.json"), "missing fabric.mod.json");
        for (Object entrypoint : entrypoints(mod, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        return mod;
    }

    /** Calls the handlers injected at the return of {@code target.method}; returns the result they leave. */
    public static <R> R afterReturn(Class<?> target, String method, R result, Object... args) {
        for (Method handler : RETURN_HANDLERS.getOrDefault(target.getName() + "#" + method, List.of())) {
            CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(method, false, result);
            Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
            handlerArgs[args.length] = callback;
            try {
                // The handler is invoked with no receiver, so only static handler methods can run
                // here, whereas Mixin merges handlers into the target class, where an instance
                // handler sees the target object as this.
                handler.invoke(null, handlerArgs);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            result = callback.getReturnValue();
        }
        return result;
    }

    /** Plays the player's lines against the server's world, printing what happens. */
    public static void play(MinecraftServer server, BufferedReader in, PrintStream out) throws IOException {
        // The player owns this one world, as a single-player host with cheats on: an operator, level 4.
        CommandSourceStack player = new CommandSourceStack(server, true, 4);
        ServerLevel level = server.overworld();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            out.println("> " + line.trim());
            try {
                act(server, player, line.trim().split("\\s+"), out);
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
            level.dropped().forEach(stack -> out.println("dropped " + stack));
            level.dropped().clear();
        }
    }

    private static void act(MinecraftServer server, CommandSourceStack player, String[] words, PrintStream out) {
        ServerLevel level = server.overworld();
        if (words[0].startsWith("/")) {
            server.getCommands().performPrefixedCommand(player, String.join(" ", words));
            server.runQueuedTasks();
            player.messages().forEach(out::println);
            player.messages().clear();
            return;
        }
        switch (words[0]) {
            case "setblock" -> {
                Block block = Objects.requireNonNull(BuiltInRegistries.BLOCK.getValue(Identifier.parse(words[4])), "no block " + words[4]);
                level.setBlock(pos(words, 1), block.defaultBlockState(), Block.UPDATE_ALL);
                out.println("set " + pos(words, 1) + " " + block);
            }
            case "use" -> {
                Item item = Objects.requireNonNull(BuiltInRegistries.ITEM.getValue(Identifier.parse(words[1])), "no item " + words[1]);
                BlockPos clicked = pos(words, 2);
                if (item instanceof BlockItem blockItem && blockItem.useOn(level, clicked)) {
                    out.println("placed " + blockItem.getBlock() + " at " + clicked.above());
                } else {
                    out.println(item + " cannot be placed on " + clicked);
                }
            }
            case "bonemeal" -> {
                BlockPos pos = pos(words, 1);
                BlockState state = level.getBlockState(pos);
                if (!(state.getBlock() instanceof BonemealableBlock target) || !target.isValidBonemealTarget(level, pos, state)) {
                    out.println("bone meal has no effect on " + state);
                } else if (target.isBonemealSuccess(level, level.getRandom(), pos, state)) {
                    target.performBonemeal(level, level.getRandom(), pos, state);
                    out.println("bone meal grew " + state + ", now " + level.getBlockState(pos));
                } else {
                    out.println("bone meal used on " + state + ", no growth this time");
                }
            }
            case "tick" -> {
                int rounds = Integer.parseInt(words[1]);
                // Each round random-ticks every stored block that ticks randomly, once each, while
                // Minecraft picks randomTickSpeed positions (3 by default) in each chunk section
                // per game tick.
                for (int round = 0; round < rounds; round++) {
                    for (BlockPos pos : new ArrayList<>(level.blocks().keySet())) {
                        BlockState state = level.getBlockState(pos);
                        if (state.isRandomlyTicking()) {
                            state.randomTick(level, pos, level.getRandom());
                        }
                    }
                }
                out.println("ticked " + rounds + " rounds");
            }
            case "break" -> {
                BlockPos pos = pos(words, 1);
                out.println("broke " + level.getBlockState(pos) + " at " + pos);
                level.destroyBlock(pos, true);
            }
            case "show" -> {
                BlockPos from = pos(words, 1);
                BlockPos to = pos(words, 4);
                level.blocks().forEach((pos, state) -> {
                    if (within(pos.getX(), from.getX(), to.getX()) && within(pos.getY(), from.getY(), to.getY())
                            && within(pos.getZ(), from.getZ(), to.getZ())) {
                        out.println(pos + " " + state);
                    }
                });
            }
            case "tab" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) {
                    out.println(tab.getDisplayName().getString() + " (icon " + tab.getIconItem().getItem() + ")");
                    tab.getDisplayItems().forEach(stack -> out.println("  " + stack.getItem()));
                }
            }
            default -> out.println("unknown line; see the README for the lines the host reads");
        }
    }

    private static BlockPos pos(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    private static boolean within(int value, int a, int b) {
        return value >= Math.min(a, b) && value <= Math.max(a, b);
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entry must be a plain class-name string naming a class with a no-argument
                // constructor, while fabric.mod.json also accepts objects with an adapter and
                // value, and Class::member references, which fail here.
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return created;
    }

    /** Registers each listed mixin's {@code @Inject(at = @At("RETURN"))} handlers for its target class. */
    private static void applyMixins(String configName) throws IOException, ClassNotFoundException {
        JsonObject config = Objects.requireNonNull(readJson(configName), "missing " + configName);
        String pkg = config.get("package").getAsString();
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            String className = pkg + "." + name.getAsString();
            Class<?> mixin = Class.forName(className, false, Start.class.getClassLoader());
            for (String target : mixinTargets(className)) {
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Only @Inject handlers at RETURN are kept and later called through
                    // afterReturn, while Mixin rewrites the target's bytecode and honours other
                    // injection points such as HEAD, which this host skips.
                    if (inject == null || Arrays.stream(inject.at()).noneMatch(at -> at.value().equals("RETURN"))) {
                        continue;
                    }
                    handler.setAccessible(true);
                    for (String method : inject.method()) {
                        RETURN_HANDLERS.computeIfAbsent(target + "#" + method, key -> new ArrayList<>()).add(handler);
                    }
                }
            }
        }
    }

    /** {@code @Mixin} is kept in the class file only, not at run time, so its targets are read with ASM. */
    @SuppressWarnings("unchecked")
    private static List<String> mixinTargets(String className) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = Start.class.getResourceAsStream("/" + className.replace('.', '/') + ".class")) {
            new ClassReader(Objects.requireNonNull(in, className)).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                for (int i = 0; i < annotation.values.size(); i += 2) {
                    // Only the class-literal value list is read, so targets named as strings
                    // through @Mixin's targets attribute, which Mixin applies, are ignored here.
                    if (annotation.values.get(i).equals("value")) {
                        ((List<Type>) annotation.values.get(i + 1)).forEach(type -> targets.add(type.getClassName()));
                    }
                }
            }
        }
        return targets;
    }

    /** A JSON object from the class path, or null when there is no such resource. */
    public static JsonObject readJson(String resource) {
        InputStream in = Start.class.getResourceAsStream("/" + resource);
        if (in == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
