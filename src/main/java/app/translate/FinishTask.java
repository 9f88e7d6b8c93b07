package app.translate;

public class FinishTask implements Runnable {
    public final SplitTask splitTask;

    public FinishTask(SplitTask splitTask) {
        this.splitTask = splitTask;
    }

    @Override
    public void run() {
        splitTask.manager.listener.onTranslateStart();
    }
}
