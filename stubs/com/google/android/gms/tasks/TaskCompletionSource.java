// Stand-in for Google Play services' TaskCompletionSource (play-services-tasks): makes a task that its
// owner completes.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    /**
     * Completed through task.setResult, unlike the library, whose source has its own setResult and
     * getTask.
     */
    public final Task task = new Task();
}
