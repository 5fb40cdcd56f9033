/*
 * Single-method callback taking an Exception, attached to a task through addOnFailureListener.
 */
package tasks;

public
interface OnFailureListener
{
    void onFailure(Exception e);
}
