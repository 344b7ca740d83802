// Stand-in for Google Mobile Ads' signals message (a protobuf-lite message whose schema is not in this
// copy): the app-signature values a signal task writes, and the token the collector may hold.
package unnamed;

public final class SignalsMessage extends GeneratedMessageBase {
    public static final SignalsMessage DEFAULT = new SignalsMessage();

    static {
        registerDefaultInstance(SignalsMessage.class, DEFAULT);
    }

    public String hash;
    public long timestamp;
    public String version;
    public String origin;
    public String details;
    public String token;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public boolean hasToken() {
        return this.token != null;
    }

    public String getToken() {
        return this.token;
    }
}
