/*
 * A Runnable run by the TaskConsumer thread; after run() the consumer waits for wakeConsumer()
 * unless blocking is true.
 */
package task.queue;

public abstract class Task implements Runnable{

    private TaskConsumer customer;//消费者线程
    private boolean blocking = false;

    public Task() {
        this(false);
    }

    public Task(boolean blocking) {
        this.blocking = blocking;
    }

    public void setCustomer(TaskConsumer customer) {
        this.customer = customer;
    }

    /**
     * On the consumer thread itself it only sets blocking so the wait is skipped; from another
     * thread it wakes the consumer; before post() it does nothing.
     */
    public void wakeConsumer() {
        if (customer != null) {
            //在消费线程自身中调用时不唤醒，只标记为无需等待
            if(customer == Thread.currentThread()) {
                blocking = true;
                return;
            }
            if(customer != null) {
                customer.notifyTask();
            }
        }
    }

    public boolean isBlocking() {
        return blocking;
    }
}
