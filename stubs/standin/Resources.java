// Part of the stand-in host (not Minecraft): reads the game's resources and data from the classpath,
// as the game's resource and data pack managers do.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Resources {
    private static final ClassLoader LOADER = Resources.class.getClassLoader();

    public static boolean exists(String path) {
        return LOADER.getResource(path) != null;
    }

    /** The JSON object at path, or null where no pack has the file. */
    public static JsonObject json(String path) {
        URL url = LOADER.getResource(path);
        return url == null ? null : read(url);
    }

    /** The ids a tag holds, merged over every pack that has the tag's file. */
    public static Set<ResourceLocation> tag(TagKey<?> tag) {
        String path = "data/" + tag.location().getNamespace() + "/tags/" + tag.registry().location().getPath()
                + "/" + tag.location().getPath() + ".json";
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(LOADER.getResources(path))) {
                // This ignores "replace" and reads each value as a plain id, unlike the game,
                // which also takes "#tag" and object entries.
                for (JsonElement value : read(url).getAsJsonArray("values")) {
                    ids.add(ResourceLocation.parse(value.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }

    private static JsonObject read(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
