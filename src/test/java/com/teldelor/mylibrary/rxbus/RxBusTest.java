/*
 * Robolectric tests of the RxBus. A Screen subscriber records which of its annotated methods each
 * sent code reaches. The tests send codes with and without a payload, unregister the screen, and
 * check which thread the MAIN and NEW_THREAD subscribers run on. Each test unregisters the screen
 * it registered on RxBus.get().
 */
package com.teldelor.mylibrary.rxbus;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    public static class Screen {
        /**
         * A CopyOnWriteArrayList and volatile fields are used because these callbacks may run on
         * threads other than the test thread.
         */
        final List<String> got = new CopyOnWriteArrayList<>();
        volatile Thread mainThread;
        volatile Thread newThread;
        final CountDownLatch newThreadDone = new CountDownLatch(1);

        /**
         * Two subscribers share code 1114. The test expects the no-argument one to get a send
         * without a payload, and the String one to get only a String payload.
         */
        @Subscribe(code = 1114)
        public void reShopCartNum() {
            got.add("none");
        }

        @Subscribe(code = 1114)
        public void toSetText(String text) {
            got.add("text:" + text);
        }

        @Subscribe(code = 1115, threadMode = ThreadMode.MAIN)
        public void onMain() {
            mainThread = Thread.currentThread();
        }

        @Subscribe(code = 1116, threadMode = ThreadMode.NEW_THREAD)
        public void onNew() {
            newThread = Thread.currentThread();
            newThreadDone.countDown();
        }
    }

    @Test
    public void deliversByCodeAndParameterTypeAndStopsAfterUnregister() {
        Screen screen = new Screen();
        RxBus.get().register(screen);
        RxBus.get().send(1114);
        RxBus.get().send(1114, "3");
        // An int payload matches neither 1114 method, and code 1117 has no subscriber, so neither
        // send adds anything.
        RxBus.get().send(1114, 5);
        RxBus.get().send(1117);
        assertEquals("[none, text:3]", screen.got.toString());

        RxBus.get().unRegister(screen);
        RxBus.get().send(1114);
        RxBus.get().send(1114, "4");
        // The count stays at 2 because nothing is delivered after unRegister.
        assertEquals(2, screen.got.size());
    }

    @Test
    public void honoursTheThreadMode() throws Exception {
        Screen screen = new Screen();
        RxBus.get().register(screen);
        Thread sender = new Thread(() -> {
            RxBus.get().send(1115);
            RxBus.get().send(1116);
        });
        sender.start();
        // join makes sure both sends have happened before the test waits for delivery.
        sender.join();
        // The NEW_THREAD subscriber runs on a thread that is neither the sender nor the main
        // thread, so the test waits on the latch for up to 5 seconds.
        assertTrue(screen.newThreadDone.await(5, TimeUnit.SECONDS));
        assertNotSame(sender, screen.newThread);
        assertNotSame(Looper.getMainLooper().getThread(), screen.newThread);

        // MAIN delivery is queued on the main looper, and Robolectric runs it only when idle
        // drains that queue, so mainThread is checked only after this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), screen.mainThread);
        RxBus.get().unRegister(screen);
    }
}
