// Stand-in for Google Play services' feature table of an API client (play-services-base): reading
// version loads it.
package unnamed;

public final class ClientFeatures {
    public static final int version = 0;
}
