// Stand-in for Google Mobile Ads' program snapshot (a protobuf-lite message whose schema is not in this
// copy): the program data, its items, and its metadata (header version and expiry).
package unnamed;

import java.util.ArrayList;

public final class FileSnapshot extends GeneratedMessageBase {
    public static final FileSnapshot DEFAULT = new FileSnapshot();

    static {
        registerDefaultInstance(FileSnapshot.class, DEFAULT);
    }

    public ProtoDataMessage data;
    public final ArrayList items = new ArrayList();
    public final Metadata metadata = new Metadata();

    public static FileSnapshot getDefaultInstance() {
        return DEFAULT;
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT.createBuilder();
    }

    public void setData(ProtoDataMessage data) {
        this.data = data;
    }

    public void addAllItems(ItemList items) {
        this.items.addAll(items);
    }

    public Metadata getMetadata() {
        return this.metadata;
    }

    public static final class Metadata {
        public final Header header = new Header();
        public long expiryTimeMillis;

        public Header getHeader() {
            return this.header;
        }

        public long getExpiryTimeMillis() {
            return this.expiryTimeMillis;
        }
    }

    public static final class Header {
        public int majorVersion;
        public int minorVersion;

        public int getMajorVersion() {
            return this.majorVersion;
        }

        public int getMinorVersion() {
            return this.minorVersion;
        }
    }
}
