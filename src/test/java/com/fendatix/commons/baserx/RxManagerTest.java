/*
 * Checks that an event posted under a name from a worker thread reaches a listener registered by
 * another RxManager instance only once the main looper runs, and on the main thread; it also
 * checks that clear stops further delivery.
 */
package com.fendatix.commons.baserx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxManagerTest {

    @Test
    public void eventPostedOnWorkerReachesListenerOnMainThread() throws Exception {
        RxManager listener = new RxManager();
        List<Object> got = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        listener.on("update_message_list", o -> {
            got.add(o);
            threads.add(Thread.currentThread());
        });

        Thread worker = new Thread(() -> new RxManager().post("update_message_list", 3));
        worker.start();
        worker.join();
        // The worker has finished, yet nothing has arrived: delivery waits in the main looper's
        // queue.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        assertEquals(3, got.get(0));
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));

        // After clear, the value 4 posted under the same name is not delivered, so the count stays
        // 1.
        listener.clear();
        new RxManager().post("update_message_list", 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }
}
