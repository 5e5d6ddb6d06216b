/*
 * Releases a CountDownLatch when a task finishes and doubles as a listener event. then ignores the
 * task, counts the latch down once and returns null, so a waiting thread resumes once the count
 * reaches zero.
 */
package app.callback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

public final class LatchReleaser implements ListenerSet.Event, Continuation {
    public final int mode;
    public final Object latch;

    public LatchReleaser(Object latch, int timeout) {
        // The timeout argument is stored as mode and only chooses onDrmKeysRestored for 0 or
        // onDrmKeysRemoved otherwise.
        this.mode = timeout;
        this.latch = latch;
    }

    @Override
    public final Object then(Task handler) {
        CountDownLatch latch = (CountDownLatch) this.latch;
        latch.countDown();
        return null;
    }

    @Override
    public final void invoke(Object owner) {
        switch (this.mode) {
            case 0:
                ((Target) owner).onDrmKeysRestored();
                return;
            default:
                ((Target) owner).onDrmKeysRemoved();
                return;
        }
    }
}
