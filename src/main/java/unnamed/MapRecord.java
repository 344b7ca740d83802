/*
 * Subclasses give a fixed type number and build their map in toMap. parseMap turns the stored text
 * back into the map: Base64 decoding, then Java deserialization, then a cast.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;

/** A record kept as a HashMap of numbered fields, stored as text: the Base64 of the serialized map. */
public abstract class MapRecord {
    public final int type;

    public MapRecord(int type) {
        this.type = type;
    }

    public abstract HashMap toMap();

    /** The map read back from its text, or null when the text is empty or holds no map. */
    public static HashMap parseMap(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return (HashMap) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            // Bad Base64, a bad stream header, an unknown class or a non-map object all end here
            // as null, and the stream is closed either way.
            return null;
        }
    }
}
