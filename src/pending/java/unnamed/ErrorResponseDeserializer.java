package unnamed;

import com.dropbox.core.json.JsonReadException;

/**
 * Reads an OAuth error object with fields "error" and "error_description". Fields it does not know
 * are skipped. Only "error" is required.
 */
public final class ErrorResponseDeserializer extends com.dropbox.core.json.a {
    @Override
    public final Object d(JsonReader3 reader) throws JsonReadException {
        String errorValue = null;
        String descValue = null;
        JsonSourceLocation location;
        String fieldName;
        boolean matched;

        // The start location is captured first so that a missing "error" can be reported at the
        // object's opening position.
        location = com.dropbox.core.json.a.b(reader);
        while (((BaseJsonParser) reader).currentToken == JsonTokenType.FIELD_NAME) {
            fieldName = reader.readString();
            reader.nextValueType();
            matched = fieldName.equals("error");

            try {
                if (matched) {
                    errorValue = (String) com.dropbox.core.json.a.c.e(reader, errorValue, fieldName);
                } else if (fieldName.equals("error_description")) {
                    descValue = (String) com.dropbox.core.json.a.c.e(reader, descValue, fieldName);
                } else {
                    com.dropbox.core.json.a.g(reader);
                }
            }
            catch (JsonReadException e) { e.a(fieldName); throw e; }

        }
        com.dropbox.core.json.a.a(reader);
        // If the object has no "error" field, parsing fails. If "error_description" is missing, it
        // stays null in the result.
        if (errorValue == null) {
            throw new JsonReadException("missing field \"error\"", location);
        }
        return new OAuthError(errorValue, descValue);
    }
}
