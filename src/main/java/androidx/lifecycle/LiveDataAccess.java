package androidx.lifecycle;

/** Reaches LiveData's package-private pending value for the app's post-value runnable. */
public final class LiveDataAccess {
    public static Object lock(LiveData<?> liveData) {
        return liveData.mDataLock;
    }

    /** Takes the posted value and marks none as pending. */
    public static Object takePending(LiveData<?> liveData) {
        Object pending = liveData.mPendingData;
        liveData.mPendingData = LiveData.NOT_SET;
        return pending;
    }

    @SuppressWarnings("unchecked")
    public static void setValue(LiveData<?> liveData, Object value) {
        ((LiveData<Object>) liveData).setValue(value);
    }
}
