// Stand-in for Google Play services' OnSuccessListener (play-services-tasks) under its shrunk name: told
// the result of a task that succeeded.
package unnamed;

public interface SuccessListener {
    void onSuccess(Object result);
}
