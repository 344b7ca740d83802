/*
 * Reads a JSON OAuth error object into an OAuthError. It walks the object's fields in any order,
 * keeps the "error" and "error_description" strings and skips every other field, then requires the
 * closing brace and a non-null "error". A failure inside a field is rethrown with that field's
 * name attached. A missing "error" is reported at the position where the object started.
 */
package unnamed;

import com.dropbox.core.json.JsonReadException;
import com.dropbox.core.json.JsonReader;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ErrorResponseDeserializer extends JsonReader {
    @Override
    public final Object read(JsonParser reader) throws IOException, JsonReadException {
        String errorValue = null;
        String descValue = null;
        JsonLocation location;
        String fieldName;
        boolean matched;

        location = JsonReader.expectObjectStart(reader);
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            fieldName = reader.getCurrentName();
            // Moves onto the field's value so that the readers below start at it rather than at
            // the name.
            reader.nextToken();
            matched = fieldName.equals("error");

            try {
                if (matched) {
                    errorValue = JsonReader.StringReader.readField(reader, fieldName, errorValue);
                } else if (fieldName.equals("error_description")) {
                    descValue = JsonReader.StringReader.readField(reader, fieldName, descValue);
                } else {
                    JsonReader.skipValue(reader);
                }
            }
            catch (JsonReadException e) { throw e.addFieldContext(fieldName); }

        }
        JsonReader.expectObjectEnd(reader);
        // "error_description" is optional and stays null when absent; only "error" is required.
        if (errorValue == null) {
            throw new JsonReadException("missing field \"error\"", location);
        }
        return new OAuthError(errorValue, descValue);
    }
}
