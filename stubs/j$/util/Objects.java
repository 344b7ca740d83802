// Stand-in for j$.util.Objects, the desugared java.util.Objects of Android's desugar library (the names
// the dexer gives it exist only in the app's dex): each method hands on to java.util.Objects.
package j$.util;

public final class Objects {
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }
}
