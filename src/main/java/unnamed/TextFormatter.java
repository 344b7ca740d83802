/*
 * Renders an auth error union as JSON text by hand. The tag comes from the union's 1-based kind,
 * lower-cased, and a non-null value is pasted in as already formed JSON.
 */
package unnamed;

import com.dropbox.core.v2.auth.AuthError;

import java.util.Locale;

/**
 * Prints a Dropbox auth error union (DropboxAuthError) in the JSON form of the SDK's serializers: its
 * tag, and for a missing scope the token scope error.
 */
public final class TextFormatter {
    public static final TextFormatter PRINTER = new TextFormatter();

    public String printToString(DropboxAuthError union, boolean pretty) {
        // kind 1 maps to the first AuthError.Tag, and a kind below 1 or past the last tag throws
        // ArrayIndexOutOfBoundsException; Locale.ROOT keeps the lower-casing the same under every
        // device locale.
        String tag = AuthError.Tag.values()[union.kind - 1].name().toLowerCase(Locale.ROOT);
        String json = "{\".tag\":\"" + tag + "\"";
        // The value goes in through its toString, unquoted, so tag t with value {} gives
        // {".tag":"t","t":{}}.
        if (union.value != null) {
            json += ",\"" + tag + "\":" + union.value;
        }
        return json + "}";
    }
}
