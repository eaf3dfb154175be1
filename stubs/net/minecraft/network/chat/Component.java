// Stand-in for Minecraft's Component (host stub, not the mod): translatable text.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import net.fabricmc.loader.Start;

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
            JsonObject file = Start.readJson("assets/brisavex/lang/en_us.json");
            language = file == null ? new JsonObject() : file;
        }
        return language;
    }
}
