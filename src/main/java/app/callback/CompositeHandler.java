/*
 * Pairs two stored objects and reads them differently per entry point: as two setup steps run in
 * sequence on one context, as the arguments forwarded with a finished task to h_2.a, or not at all
 * when invoke fires the two loading callbacks.
 */
package app.callback;

import android.content.Intent;

import com.google.android.exoplayer2.util.ListenerSet;
import setup.Setup;
import setup.SetupContext;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompositeHandler implements ListenerSet.Event, Setup.Step, OnCompleteListener {
    public final Object left;
    public final Object right;

    public CompositeHandler(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    // Applies the left step, then the right one.
    @Override
    public final void apply(SetupContext opts) {
        Setup.Step chain = (Setup.Step) this.left;
        Setup.Step cb = (Setup.Step) this.right;
        // If the left step throws, the right one never runs.
        chain.apply(opts);
        cb.apply(opts);
    }

    @Override
    public final void onComplete(Task task) {
        com.google.firebase.messaging.h_2.a((com.google.firebase.messaging.h_2) this.left, (Intent) this.right, task);
    }

    @Override
    public final void invoke(Object owner) {
        Target t = (Target) owner;
        t.onLoadingChanged();
        t.onIsLoadingChanged();
    }
}
