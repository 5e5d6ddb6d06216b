// Stand-in for Firebase Crashlytics internals (firebase-crashlytics), which the registry here does not serve. Sends nothing.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts on-demand reports that were dropped; the sender resets the count after each send. */
public class OnDemandCounter {
    private final AtomicInteger droppedOnDemandExceptions = new AtomicInteger();

    public void resetDroppedOnDemandExceptions() {
        droppedOnDemandExceptions.set(0);
    }
}
