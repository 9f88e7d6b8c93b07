/*
 * Declares a single callback that receives a file name on confirmation.
 */
package app.callback;

public interface ConfirmListener {
    /**确定监听*/
    void confirm(String fileName);
}
