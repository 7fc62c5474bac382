/*
 * Exercises BitmapCache eviction and TaskQueue failure handling under Robolectric, with Host
 * serving the image urls. Each view's tag is set to the url it shows, and the first test retags a
 * view so one cached image is no longer shown by any view.
 */
package com.pingan.common.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import com.pingan.suixing.Host;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    private static final String A = "http://127.0.0.1:18080/img/a.png";
    private static final String B = "http://127.0.0.1:18080/img/b.png";
    private static final String C = "http://127.0.0.1:18080/img/c.png";

    /**
     * Builds a bare view whose tag names the url it displays.
     */
    private static View showing(String url) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(url);
        return view;
    }

    @Test
    public void fullCacheEvictsOnlyAnImageNoViewShows() throws Exception {
        Host.startServer();
        // The cache is built with 2 and filled with A and B before C arrives, so C can only fit by
        // evicting one of them.
        BitmapCache cache = new BitmapCache(2);
        View first = showing(A);
        View second = showing(B);
        Bitmap a = cache.getBitmap(A, first, false, null);
        Bitmap b = cache.getBitmap(B, second, false, null);
        assertSame(b, cache.getFromMemory(B, second, false, null));
        assertFalse(a.isRecycled());

        // Retagging second to C leaves B shown by no view while first still shows A, so B is the
        // only acceptable eviction.
        second.setTag(C);
        cache.getBitmap(C, second, false, null);
        // The evicted bitmap is recycled, and A stays in memory unrecycled.
        assertTrue(b.isRecycled());
        assertFalse(a.isRecycled());
        assertSame(a, cache.getFromMemory(A, first, false, null));
    }

    @Test
    public void failingTaskLeavesTheQueueWorking() throws Exception {
        // The first task throws; the second counting down within 5 seconds proves the queue keeps
        // running after an exception.
        TaskQueue queue = new TaskQueue();
        CountDownLatch done = new CountDownLatch(1);
        queue.enqueue(new Task("broken") {
            @Override
            public void execute() {
                throw new IllegalStateException("broken");
            }
        });
        queue.enqueue(new Task("next") {
            @Override
            public void execute() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Clears the queue so nothing carries over into other tests.
        queue.clear();
    }
}
