// Stand-in for Minecraft's advancement Criterion (host stub, not the mod): a recipe's unlock trigger.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

/** A trigger and its conditions, written as vanilla writes them. */
public record Criterion(String trigger, JsonObject conditions) {

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", trigger);
        json.add("conditions", conditions);
        return json;
    }
}
