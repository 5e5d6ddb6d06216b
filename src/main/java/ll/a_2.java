/*
 * Multicast subject: each value passed to e reaches every observer subscribed at that moment. The
 * terminal call a or onError is delivered once and then handed to later subscribers. Subscribers
 * live in a copy-on-write array in b that is replaced by compare-and-set, so no locks are taken.
 * The empty marker e and the terminated marker d are told apart by identity, not contents. Each
 * subscriber is an a_3 handle, and calling d() on it removes it through k.
 */
package ll;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import pk.n_2;

public final class a_2<T> extends c_2<T> {
    // Marker array set once the subject has completed or failed.
    public static final a_3[] d = new a_3[0];
    // Marker array for a subject without subscribers.
    public static final a_3[] e = new a_3[0];
    /**
     * Set before the terminated marker is swapped in, so a subscriber that later finds d can read
     * it; it stays null after a, which is how i chooses between onError and a.
     */
    public Throwable c;
    public final AtomicReference<a_3<T>[]> b = new AtomicReference<>(a_2.e);

    @Override
    public final void a() {
        AtomicReference<a_3<T>[]> subscribers = this.b;
        Object current = subscribers.get();
        a_3[] terminated = a_2.d;
        if (current == terminated) {
            return;
        }
        // getAndSet makes termination atomic: if two threads race, only one receives the live
        // array and the other iterates the empty d. Disposed handles are skipped.
        for (a_3 subscriber : subscribers.getAndSet(terminated)) {
            if (!subscriber.get()) {
                subscriber.b.a();
            }
        }
    }

    @Override
    public final void b(rk.b_2 disposable) {
        if (b.get() == d) {
            disposable.d();
        }
    }

    @Override
    public final void e(T value) {
        if (value == null) {
            throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        for (a_3 subscriber : b.get()) {
            if (!subscriber.get()) {
                subscriber.b.e(value);
            }
        }
    }

    @Override
    public final void i(n_2<? super T> observer) {
        a_3 subscriber = new a_3<>(observer, this);
        // The observer gets its handle before insertion, so it may dispose it at once; that
        // removal then runs while the handle is not yet in the array.
        observer.b(subscriber);
        int added;
        while (true) {
            AtomicReference subscribers = this.b;
            a_3[] current = (a_3[]) subscribers.get();
            a_3[] terminated = a_2.d;
            added = 0;
            if (current == terminated) {
                break;
            }
            int length = current.length;
            // Example: with two subscribers the copy has length 3 and the newcomer goes to index
            // 2; the old array is never modified, so emitters keep a consistent snapshot.
            a_3[] updated = new a_3[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = subscriber;
            // Retries only while b still holds current; once another thread changes it, the outer
            // loop rereads and rebuilds the copy.
            do {
                if (subscribers.compareAndSet(current, updated)) {
                    added = 1;
                    break;
                }
            } while (subscribers.get() == current);
            if (added != 0) {
                added = 1;
                break;
            }
        }
        if (added != 0) {
            // The subscriber may have been disposed while it was being added.
            if (subscriber.get()) {
                k(subscriber);
            }
        } else {
            Throwable error = this.c;
            if (error != null) {
                observer.onError(error);
            } else {
                observer.a();
            }
        }
    }

    public final void k(a_3<T> subscriber) {
        while (true) {
            AtomicReference subscribers = this.b;
            a_3[] current = (a_3[]) subscribers.get();
            if (current == d) {
                return;
            }
            a_3[] updated = a_2.e;
            if (current == updated) {
                break;
            }
            int length = current.length;
            int removed = 0;
            int index = 0;
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                if (current[index] == subscriber) {
                    break;
                }
                index++;
            }
            if (index < 0) {
                return;
            }
            // Removing the only subscriber reuses e, so later calls recognize the empty state by
            // identity. Example: removing index 1 of 3 copies slot 0, then shifts the old slot 2
            // into slot 1.
            if (length != 1) {
                updated = new a_3[length - 1];
                System.arraycopy(current, 0, updated, 0, index);
                System.arraycopy(current, index + 1, updated, index, length - index - 1);
            }
            do {
                if (subscribers.compareAndSet(current, updated)) {
                    removed = 1;
                    break;
                }
            } while (subscribers.get() == current);
            if (removed != 0) {
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (error == null) {
            throw new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        AtomicReference<a_3<T>[]> subscribers = this.b;
        Object current = subscribers.get();
        a_3[] terminated = a_2.d;
        if (current == terminated) {
            il.a_2.b(error);
            return;
        }
        this.c = error;
        for (a_3 subscriber : subscribers.getAndSet(terminated)) {
            if (subscriber.get()) {
                il.a_2.b(error);
            } else {
                subscriber.b.onError(error);
            }
        }
    }

    public static final class a_3<T> extends AtomicBoolean implements rk.b_2 {
        public final n_2<? super T> b;
        public final a_2<T> c;

        public a_3(n_2<? super T> observer, a_2<T> subject) {
            this.b = observer;
            this.c = subject;
        }

        @Override
        public final void d() {
            // compareAndSet lets only the first d() call remove the handle; repeated calls do
            // nothing.
            if (compareAndSet(false, true)) {
                c.k(this);
            }
        }
    }
}
