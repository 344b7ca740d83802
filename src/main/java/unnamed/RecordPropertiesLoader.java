/*
 * One call maps a recording's path to its stored RecordProperties.
 */
package unnamed;

import com.galsatro.callrecorder.database.RecordProperties;

/**
 * Gives a recording its stored properties, by the recording's path.
 */
public interface RecordPropertiesLoader {
    RecordProperties loadProperties(String path);
}
