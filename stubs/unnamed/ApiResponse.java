// Stand-in for Google Mobile Ads' program fetch response (a protobuf-lite message whose schema is not
// in this copy): the snapshot, its timestamp and a status, or an error code.
package unnamed;

public final class ApiResponse extends GeneratedMessageBase {
    public static final ApiResponse DEFAULT = new ApiResponse();

    static {
        registerDefaultInstance(ApiResponse.class, DEFAULT);
    }

    public FileSnapshot snapshot;
    public Timestamp timestamp;
    public int status;

    public static MessageBuilder newBuilder() {
        return DEFAULT.createBuilder();
    }

    public void setSnapshot(FileSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
