// Stand-in for Google Play services' Continuation (play-services-tasks): the next step run on a finished Task.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
