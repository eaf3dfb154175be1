/*
 * Holds one boolean switch, dropSeedsFromOres, backed by config/brisavex.json. The static block
 * reads the file once when the class is first initialized, the getter returns the cached value,
 * and the setter updates it and rewrites the file at once.
 */
package com.brisavex.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brisavex.BrisaVex;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class BrisaVexConfig {
    private static final File CONFIG_FILE = new File("config/brisavex.json");
    private static final Gson GSON = new Gson();
    
    /**
     * Default false. Only load and the setter change it, and the getter never rereads the file.
     */
    private static boolean dropSeedsFromOres = false;
    
    static {
        load();
    }
    
    public static boolean shouldDropSeedsFromOres() {
        return dropSeedsFromOres;
    }
    
    public static void setDropSeedsFromOres(boolean value) {
        dropSeedsFromOres = value;
        // Saving after the assignment makes the file hold the new value. It replaces the whole
        // file with a JSON object that has this single key.
        save();
    }
    
    private static void load() {
        // A missing, unreadable or malformed file, or a missing key, keeps the default false.
        if (!CONFIG_FILE.exists()) {
            BrisaVex.LOGGER.info("配置文件不存在，使用默认配置");
            return;
        }
        
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            JsonObject json = GSON.fromJson(reader, JsonObject.class);
            if (json != null && json.has("dropSeedsFromOres")) {
                dropSeedsFromOres = json.get("dropSeedsFromOres").getAsBoolean();
                BrisaVex.LOGGER.info("已加载配置: dropSeedsFromOres = " + dropSeedsFromOres);
            }
        } catch (IOException | RuntimeException e) {
            BrisaVex.LOGGER.error("读取配置文件失败", e);
        }
    }
    
    private static void save() {
        try {
            // Creates the config directory on the first save so the FileWriter below does not fail
            // on a missing folder.
            CONFIG_FILE.getParentFile().mkdirs();
            JsonObject json = new JsonObject();
            json.addProperty("dropSeedsFromOres", dropSeedsFromOres);
            
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(json, writer);
            }
            BrisaVex.LOGGER.info("已保存配置: dropSeedsFromOres = " + dropSeedsFromOres);
        } catch (IOException e) {
            BrisaVex.LOGGER.error("保存配置文件失败", e);
        }
    }
}
