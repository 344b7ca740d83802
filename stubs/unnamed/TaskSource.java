// Stand-in for Google Play services' TaskCompletionSource as a remote call's callback completes it
// (the same source as ResultSource).
package unnamed;

public class TaskSource extends ResultSource {
}
