/*
 * An eagerly created singleton with a queue of at most 10 tasks; each instance starts its own
 * consumer thread, post feeds the queue and the consumer drains it through take.
 */
package task.queue;

import java.util.concurrent.LinkedBlockingQueue;

public class TaskManager {

    private static final String TAG = TaskManager.class.getSimpleName();

    private static final int QUEUE_CAPACITY = 10;

    private static TaskManager INSTANCE = new TaskManager();

    private LinkedBlockingQueue<Task> taskQueue;
    private TaskConsumer consumer;

    public TaskManager() {
        this.taskQueue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
        this.consumer = new TaskConsumer();
        consumer.start();
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void onIdle() {
    }

    public void post(Task task) {
        task.setCustomer(consumer);//将消费线程注册到需要执行的事件
        // offer does not block: when 10 tasks are already waiting, the new one is rejected and
        // post ignores the result.
        taskQueue.offer(task);
    }

    public Task take() {
        Task task = null;
        try {
            // Blocks until a task is queued; an interrupt makes this return null.
            task = taskQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return task;
    }

    /**
     * 清除taskQueue
     */
    public void clear() {
        taskQueue.clear();
        /**
         * 手动唤醒消费线程
         */
        consumer.notifyTask();
    }
}
