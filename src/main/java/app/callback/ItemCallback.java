/*
 * Declares a two-outcome callback, each outcome receiving an untyped reference object.
 */
package app.callback;

public interface ItemCallback
{
    void onComplete(Object reference);

    void onFailure(Object reference);
}
