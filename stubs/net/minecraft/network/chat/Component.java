// Stand-in for Minecraft's Component (host stub, not the mod): translatable text.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Text made of translation keys, read from the mod's en_us language file. */
public class Component {
    private static JsonObject language;
    private final List<String> keys = new ArrayList<>();

    private Component(String key) {
        keys.add(key);
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public Component append(Component other) {
        keys.addAll(other.keys);
        return this;
    }

    /** The translated text; a key the language file lacks stands for itself. */
    public String getString() {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(language().has(key) ? language().get(key).getAsString() : key);
        }
        return text.toString();
    }

    private static synchronized JsonObject language() {
        if (language == null) {
            var in = Component.class.getResourceAsStream("/assets/brisavex/lang/en_us.json");
            language = new JsonObject();
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    language = JsonParser.parseReader(reader).getAsJsonObject();
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
