/*
 * Declares two status callbacks: showMessage for a text message, and onFinished.
 */
package app.ui.status;

public interface StatusListener {

    void showMessage(String message);

    void onFinished();

}
