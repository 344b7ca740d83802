/*
 * Record of three values under integer keys 0, 1 and 2. Kind 0 starts empty, and kind 1 fills its
 * fields by parsing a string with MapRecord.parseMap. toMap writes timestamp, cTitle and cImage
 * back under the same keys, casting the last two to Long for kind 0 and to Boolean otherwise.
 */
package unnamed;

import java.util.HashMap;

public final class SettingsRecord extends MapRecord {
    public final int kind;
    public Long timestamp;
    public Object cTitle;
    public Object cImage;

    public SettingsRecord() {
        super(11);
        kind =0;
    }
    public SettingsRecord(String s) {
        super(11);
        kind = 1;
        HashMap map = MapRecord.parseMap(s);
        // If parseMap returns null, all three fields stay null. A missing key also leaves its
        // field null, while a value of another type throws ClassCastException.
        if (map != null) {
            Object cTitle = map.get(0);
            this.timestamp = (Long) cTitle;
            Object cImage = map.get(1);
            this.cTitle = (Boolean) cImage;
            Object isPlaceholder = map.get(2);
            this.cImage = (Boolean) isPlaceholder;
        }
    }


    @Override
    public final HashMap toMap() {
        switch (kind) {
            case 0:{
                HashMap map= new HashMap();
                Object timestampValue =this.timestamp;
                map.put(0, timestampValue);
                Object titleValue = this.cTitle;
                map.put(1, (Long) titleValue);
                Object imageValue = this.cImage;
                map.put(2, (Long) imageValue);
                return map;
            }
            default:{
                HashMap map= new HashMap();
                Object timestampValue =this.timestamp;
                map.put(0, timestampValue);
                Object titleValue = this.cTitle;
                map.put(1, (Boolean) titleValue);
                Object imageValue = this.cImage;
                map.put(2, (Boolean) imageValue);
                return map;
            }
        }
    }
}
