/*
 * Checks TaskManager's queue: tasks run in the order they were posted, and while the consumer is
 * held, the queue takes ten tasks and drops the eleventh. The two latches count finished tasks, so
 * the test can wait first for ten runs and then for one more task posted after the queue has
 * drained.
 */
package task.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaskManagerTest {

    private final List<String> ran = new ArrayList<>();
    /**
     * Every counted task counts down both latches. tenRan opens after ten runs; lastRan opens
     * after eleven, which, with t11 dropped, is the task named last.
     */
    private final CountDownLatch tenRan = new CountDownLatch(10);
    private final CountDownLatch lastRan = new CountDownLatch(11);

    private Task task(final String name) {
        return new Task(true) {
            @Override
            public void run() {
                // Tasks run on the consumer's thread while the test reads the list on its own
                // thread, so both sides lock on ran.
                synchronized (ran) {
                    ran.add(name);
                }
                tenRan.countDown();
                lastRan.countDown();
            }
        };
    }

    @Test
    public void tasksRunInOrderAndTheEleventhIsDroppedWhileTheQueueIsFull() throws Exception {
        final CountDownLatch started = new CountDownLatch(1);
        Task first = new Task() {
            @Override
            public void run() {
                started.countDown();
            }
        };
        TaskManager.getInstance().post(first);
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // the consumer waits for the first task to wake it: the queue fills up meanwhile
        for (int i = 1; i <= 11; i++) {
            TaskManager.getInstance().post(task("t" + i));
        }
        // Only now may the consumer go on, so t1 to t10 run. The later last task shows that the
        // queue accepts work again once it has drained.
        first.wakeConsumer();
        assertTrue(tenRan.await(5, TimeUnit.SECONDS));
        TaskManager.getInstance().post(task("last"));
        assertTrue(lastRan.await(5, TimeUnit.SECONDS));
        synchronized (ran) {
            assertEquals(Arrays.asList("t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9", "t10", "last"), ran);
        }
    }
}
