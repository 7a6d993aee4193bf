/*
 * A worker thread that loops forever, taking tasks from the TaskManager singleton, running each
 * one and, unless it is blocking, waiting for notifyTask before taking the next.
 */
package task.queue;

import android.util.Log;

import util.RtcLog;

public class TaskConsumer extends Thread {

    private static final String TAG = "TaskCustomerThread";

    public TaskConsumer() {
        super(TAG);
    }

    @Override
    public void run() {
        while (true) {
            //从阻塞队列中取出Task，如果没有等着
            RtcLog.error(TAG, "run()");
            Task task = TaskManager.getInstance().take();
            Log.i(TAG, "task-->"+task);
            // run and wait hold this same monitor, so a notifyTask from another thread during run
            // blocks until wait releases it, and the wake-up is not lost.
            synchronized (this) {
                try {
                    task.run();
                    RtcLog.error(TAG, "lockTask wait()");
                    if(!task.isBlocking()) {
                        wait();//等当前任务执行完毕
                    }
                } catch (InterruptedException e) {
                    RtcLog.error(TAG, "lockTask InterruptedException " + e.getMessage());
                }
            }
        }
    }

    public void notifyTask() {
        RtcLog.error(TAG, "notifyTask()");
        synchronized (this) {
            this.notify();
        }
    }
}
