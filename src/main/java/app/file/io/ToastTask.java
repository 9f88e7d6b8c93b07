/*
 * Runnable that passes the message given at construction to AppUtils.displayToast each time it
 * runs.
 */
package app.file.io;

public final class ToastTask implements Runnable {

    public final String message;

    public ToastTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        //抛出消息
        AppUtils.displayToast(message);
    }
}
