package androidx.transition;

/** Reaches TransitionSet's package-private run state and Transition's protected steps for the app's CounterTask. */
public final class TransitionAccess {
    public static boolean isStarted(TransitionSet set) {
        return set.mStarted;
    }

    public static void setStarted(TransitionSet set, boolean started) {
        set.mStarted = started;
    }

    /** Counts one of the set's running transitions as ended and gives how many are left. */
    public static int countDown(TransitionSet set) {
        return --set.mCurrentListeners;
    }

    public static void start(Transition transition) {
        transition.start();
    }

    public static void end(Transition transition) {
        transition.end();
    }

    public static void runAnimators(Transition transition) {
        transition.runAnimators();
    }
}
