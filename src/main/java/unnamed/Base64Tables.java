package unnamed;

public final class Base64Tables {

    // The identity hash in hex, as debug strings show an object's address.
    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
