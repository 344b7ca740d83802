/*
 * Collects key/value pairs of four value types, each type in its own pair of parallel arrays with
 * a count of filled slots. Each add method writes at index count and grows both arrays of its type
 * when they are full, so keys[i] and values[i] describe the same pair for every i below count.
 * Keys are not checked, so adding the same key twice keeps both entries in the order they were
 * added.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableArrays {
    /**
     * The number of filled slots in boolKeys and boolValues. Slots from this index on are unused.
     */
    public int boolCount;
    public int[] boolKeys;
    public boolean[] boolValues;
    public int floatCount;
    public int[] floatKeys;
    public float[] floatValues;
    public int intCount;
    public int[] intKeys;
    public int[] intValues;
    public int stringCount;
    public int[] stringKeys;
    public String[] stringValues;

    // Each pair starts with room for 10 entries.
    public GrowableArrays() {
        this.boolKeys = new int[10];
        this.boolValues = new boolean[10];
        this.floatKeys = new int[10];
        this.floatValues = new float[10];
        this.intKeys = new int[10];
        this.intValues = new int[10];
        this.stringKeys = new int[10];
        this.stringValues = new String[10];
    }

    public final void addBool(int key, boolean value) {
        int count = this.boolCount;
        int[] keys = this.boolKeys;
        // Growth doubles the arrays: 10 slots become 20 on the 11th add, and 40 on the 21st.
        if (count >= keys.length) {
            this.boolKeys = Arrays.copyOf(keys, keys.length * 2);
            boolean[] values = this.boolValues;
            // Both arrays grow together, so they always have equal length.
            this.boolValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.boolKeys;
        int index = this.boolCount;
        currentKeys[index] = key;
        boolean[] currentValues = this.boolValues;
        this.boolCount = index + 1;
        currentValues[index] = value;
    }

    public final void addFloat(int key, float value) {
        int count = this.floatCount;
        int[] keys = this.floatKeys;
        // Same doubling as addBool, with floatCount shared by both arrays.
        if (count >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.floatKeys;
        int index = this.floatCount;
        currentKeys[index] = key;
        float[] currentValues = this.floatValues;
        this.floatCount = index + 1;
        currentValues[index] = value;
    }

    public final void addInt(int key, int value) {
        int count = this.intCount;
        int[] keys = this.intKeys;
        // Same doubling as addBool, with intCount shared by both arrays.
        if (count >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.intKeys;
        int index = this.intCount;
        currentKeys[index] = key;
        int[] currentValues = this.intValues;
        this.intCount = index + 1;
        currentValues[index] = value;
    }

    public final void addString(int key, String value) {
        int count = this.stringCount;
        int[] keys = this.stringKeys;
        // Same doubling as addBool. A null value is stored as given.
        if (count >= keys.length) {
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = (String[]) Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.stringKeys;
        int index = this.stringCount;
        currentKeys[index] = key;
        String[] currentValues = this.stringValues;
        this.stringCount = index + 1;
        currentValues[index] = value;
    }
}
