/*
 * Adapts RecordPropertiesLoader: loadProperties only forwards the path to getProperties, so an
 * implementer writes just one method.
 */
package unnamed;

import com.galsatro.callrecorder.database.RecordProperties;

/** Gives a recording's stored properties by key (its path); it serves as the recordings' properties loader. */
public interface PropertiesSource extends RecordPropertiesLoader {
    RecordProperties getProperties(String key);

    @Override
    default RecordProperties loadProperties(String path) {
        return getProperties(path);
    }
}
