/*
 * Serializing wrapper around an a_2 subject. Calls to e, a, onError and b may arrive from several
 * threads, but only one thread at a time forwards to the wrapped subject. Under the object lock, c
 * marks that a thread is forwarding, d collects signals that arrive meanwhile, and e records that
 * a terminal signal was accepted. The forwarding thread calls k afterwards, passing the queued
 * signals through test before it gives up that role.
 */
package ll;

import gl.d_2;

import pk.n_2;

import tk.g_2;

public final class b_2<T> extends c_2<T> implements g_2 {
    public boolean c;
    public gl.a_2<Object> d;
    /**
     * Volatile, so the unlocked checks can return early once terminated; every path rechecks it
     * under the lock.
     */
    public volatile boolean e;
    public final c_2<T> b;

    public b_2(a_2 subject) {
        b = subject;
    }

    @Override
    public final void a() {
        if (e) {
            return;
        }
        synchronized (this) {
            if (e) {
                return;
            }
            e = true;
            if (c) {
                gl.a_2<Object> queue = d;
                if (queue == null) {
                    queue = new gl.a_2<>();
                    d = queue;
                }
                queue.a(d_2.COMPLETE);
                return;
            }
            c = true;
        }
        // No drain follows, because once e is true every entry point returns before queuing
        // anything.
        b.a();
    }

    @Override
    public final void b(rk.b_2 disposable) {
        boolean done = this.e;
        // Cleared only when this thread takes the forwarding role; after termination the incoming
        // disposable is disposed instead.
        int dispose = 1;
        if (!done) {
            synchronized (this) {
                if (!this.e) {
                    if (c) {
                        gl.a_2<Object> queue = d;
                        if (queue == null) {
                            queue = new gl.a_2<>();
                            d = queue;
                        }
                        queue.a(new d_2.a_2(disposable));
                        return;
                    }
                    c = true;
                    dispose = 0;
                }
            }
        }
        if (dispose != 0) {
            disposable.d();
        } else {
            b.b(disposable);
            k();
        }
    }

    @Override
    public final void e(T value) {
        if (e) {
            return;
        }
        synchronized (this) {
            if (e) {
                return;
            }
            if (c) {
                gl.a_2<Object> queue = d;
                if (queue == null) {
                    queue = new gl.a_2<>();
                    d = queue;
                }
                queue.a(value);
                return;
            }
            c = true;
        }
        b.e(value);
        k();
    }

    @Override
    public final void i(n_2<? super T> observer) {
        // Subscribing skips the lock and goes straight to the wrapped subject's c.
        b.c(observer);
    }

    public final void k() {
        drain: while (true) {
            gl.a_2 queue;
            synchronized (this) {
                queue = d;
                // Clearing c under the same lock that producers check means each producer either
                // queues before this point and gets drained, or finds c false and forwards the
                // signal itself.
                if (queue == null) {
                    c = false;
                    return;
                }
                d = null;
            }
            // Walk the linked chunks: four items each, the next chunk in the last slot.
            for (Object[] chunk = queue.a; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int index = 0; index < 4; index++) {
                    Object item = chunk[index];
                    if (item == null) {
                        break;
                    }
                    // A true result abandons the rest of this batch and goes back for the next
                    // one.
                    if (test(item)) {
                        continue drain;
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (this.e) {
            il.a_2.b(e);
            return;
        }
        int alreadyDone;
        synchronized (this) {
            boolean done = this.e;
            alreadyDone = 1;
            if (!done) {
                this.e = true;
                if (c) {
                    gl.a_2 queue = d;
                    if (queue == null) {
                        queue = new gl.a_2<>();
                        d = queue;
                    }
                    // The error replaces the first queued slot.
                    d_2.b_2 errorNotification = new d_2.b_2(e);
                    queue.a[0] = errorNotification;
                    return;
                }
                c = true;
                alreadyDone = 0;
            }
        }
        if (alreadyDone != 0) {
            il.a_2.b(e);
            return;
        }
        b.onError(e);
    }

    @Override
    public final boolean test(Object item) {
        return d_2.a(b, item);
    }
}
