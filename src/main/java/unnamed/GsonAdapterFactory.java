/*
 * Builds a Gson TypeAdapter for the type a TypeToken describes.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface GsonAdapterFactory {
    TypeAdapter create(Gson gson, TypeToken typeToken);
}
