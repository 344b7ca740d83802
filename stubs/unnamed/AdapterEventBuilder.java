// Stand-in for Google Mobile Ads' adapter initialisation event builder: its error and success, built
// into the event that is reported.
package unnamed;

public final class AdapterEventBuilder {
    public String error;
    public boolean success;

    public AdapterEventBuilder setError(String error) {
        this.error = error;
        return this;
    }

    public AdapterEventBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public Event build() {
        return new Event(this.error, this.success);
    }

    public static final class Event {
        public final String error;
        public final boolean success;

        public Event(String error, boolean success) {
            this.error = error;
            this.success = success;
        }

        @Override
        public String toString() {
            return "AdapterEvent(success=" + this.success + ", error=" + this.error + ")";
        }
    }
}
