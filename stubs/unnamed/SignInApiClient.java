// Stand-in for Google Play services' API client of the sign-in API (play-services-base): its queue runs
// each call it is given at once.
package unnamed;

public final class SignInApiClient {
    public final CallQueue queue = new CallQueue();

    public static final class CallQueue {
        public void enqueue(int priority, SilentSignInCall call) {
            call.run();
        }
    }
}
