/*
 * Abstract task that exposes its result and success state and lets callers attach success or
 * failure listeners.
 */
package tasks;

import taskimpl.TaskImpl;

public
abstract class Task<TResult>
{
    public abstract
    TResult getResult();

    public abstract
    boolean isSuccessful();

    public abstract
    TaskImpl addOnFailureListener(OnFailureListener onFailureListener);

    public abstract
    TaskImpl addOnSuccessListener(OnSuccessListener onSuccessListener);
}
