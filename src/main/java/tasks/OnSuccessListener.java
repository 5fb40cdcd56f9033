/*
 * Single-method callback taking a result value, attached to a task through addOnSuccessListener.
 */
package tasks;

public
interface OnSuccessListener<TResult>
{
    void onSuccess(TResult result);
}
