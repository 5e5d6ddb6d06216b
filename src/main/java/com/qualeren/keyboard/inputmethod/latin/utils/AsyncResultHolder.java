/*
 * Hands one value from a producer to a waiting caller. set stores the value and opens a one-count
 * latch, and get blocks on that latch for at most the given number of milliseconds.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.AppLog;
import app.util.Logger;

/**
 * AsyncResultHolder holds an object and ensure it to be gotten.
 */
public class AsyncResultHolder<E> {

    public final String tag;
    public final CountDownLatch latch;
    public final Object lock = new Object();
    public E result;

    public AsyncResultHolder(final String tag) {
        this.tag = tag;
        this.latch = new CountDownLatch(1);
    }

    public final Object get(final long timeout) {
        try {
            // Returns null on timeout and on interrupt alike, so callers cannot tell those apart
            // from a stored null result.
            if (this.latch.await(timeout, TimeUnit.MILLISECONDS)) {
                return result;
            }
            return null;
        } catch (final InterruptedException exc) {
            final Logger logger = AppLog.INSTANCE.forTag(this.tag);
            String message = "get() : Interrupted after " + timeout + " ms";
            Intrinsics.checkNotNull(message, "message");
            logger.reportError(null);
            return null;
        }
    }

    /** set(), under the name the fallback suggestions callback calls. */
    public final void setResult(final E result) {
        set(result);
    }

    public final void set(final E result) {
        synchronized (this.lock) {
            // Once the latch is open, later set calls are ignored, so the first value wins. The
            // lock keeps two racing setters from both passing this check.
            if (this.latch.getCount() <= 0) {
                return;
            }
            this.result = result;
            this.latch.countDown();
        }
    }
}
