/*
 * Carries the requested start kind; getRecordType returns "mic" for every kind.
 */
package unnamed;

/**
 * A request to start an internal recording; kind 11 asks for a manual microphone recording.
 */
public final class StartCallback {
    public final int kind;

    public StartCallback(int kind) {
        this.kind = kind;
    }

    public String getRecordType() {
        return "mic";
    }
}
