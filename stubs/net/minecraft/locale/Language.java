// Stand-in for Minecraft 1.21's Language (not the real game): en_us.json of every loaded namespace.
package net.minecraft.locale;

import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import standin.Resources;

public class Language {
    private static Language instance = new Language(Map.of());
    private final Map<String, String> entries;

    private Language(Map<String, String> entries) {
        this.entries = entries;
    }

    public static Language getInstance() {
        return instance;
    }

    /**
     * Reads only en_us files, unlike the game, which layers the selected language over en_us.
     */
    public static void load(Collection<String> namespaces) {
        Map<String, String> entries = new HashMap<>();
        for (String namespace : namespaces) {
            JsonObject json = Resources.json("assets/" + namespace + "/lang/en_us.json");
            if (json != null) {
                json.entrySet().forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        instance = new Language(entries);
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }
}
