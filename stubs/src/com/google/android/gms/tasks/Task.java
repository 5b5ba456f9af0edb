// Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks): here
// every task is already complete, holding a result or the exception it failed with.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    /** Returns the result, or throws the failure when it is an exceptionType. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
