/*
 * Reads one view's matching description from a JSONObject into final fields. class_name is
 * required, and every other key falls back to a default.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewDescriptor {
    public final String className;
    public final String description;
    public final String hint;
    public final int id;
    public final int index;
    public final int matchBitmask;
    public final String tag;
    public final String text;

    public ViewDescriptor(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when class_name is missing, so the constructor fails in
        // that case.
        String string = jsonObject.getString("class_name");
        // The getClass calls act as null checks. optString never returns null for a missing key.
        string.getClass();
        this.className = string;
        // index defaults to -1 when it is missing, while id and match_bitmask default to 0.
        this.index = jsonObject.optInt("index", -1);
        this.id = jsonObject.optInt("id");
        String optString = jsonObject.optString("text");
        optString.getClass();
        this.text = optString;
        String optString2 = jsonObject.optString("tag");
        optString2.getClass();
        this.tag = optString2;
        String optString3 = jsonObject.optString("description");
        optString3.getClass();
        this.description = optString3;
        String optString4 = jsonObject.optString("hint");
        optString4.getClass();
        this.hint = optString4;
        this.matchBitmask = jsonObject.optInt("match_bitmask");
    }
}
