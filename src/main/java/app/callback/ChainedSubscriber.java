/*
 * Runs a coroutine block as an RxJava Single and also serves as a listener event that fires
 * onDrmKeysLoaded. subscribe merges the scope's context with the extra context, starts the block
 * in a coroutine that reports its outcome to the emitter, and ties disposal of the subscription to
 * that coroutine.
 */
package app.callback;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import kotlin.jvm.functions.Function2;

import lang.NoValue;

import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.SingleOnSubscribe;

import kotlinx.coroutines.rx2.RxCancellable;
import kotlinx.coroutines.rx2.RxSingleCoroutine;

import io.reactivex.SingleEmitter;

public final class ChainedSubscriber implements ListenerSet.Event, SingleOnSubscribe {
    /**
     * Untyped here; subscribe needs session to be a CoroutineScope, source a CoroutineContext and
     * scheduler a Function2, or its casts throw ClassCastException.
     */
    public final Object session;
    public final Object source;
    public final Object scheduler;

    public ChainedSubscriber(Object session, Object source, Object scheduler) {
        this.session = session;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribe(SingleEmitter sub) {
        CoroutineScope observer = (CoroutineScope) this.session;
        CoroutineContext switched = (CoroutineContext) this.source;
        Function2 action = (Function2) this.scheduler;
        CoroutineContext ctx = CoroutineContextKt.newCoroutineContext(observer, switched);
        AbstractCoroutine<NoValue> coroutine = new RxSingleCoroutine<>(ctx, sub);
        RxCancellable wrapped = new RxCancellable(coroutine);
        // Cancels the coroutine when the subscription is disposed.
        DisposableHelper.set((java.util.concurrent.atomic.AtomicReference) sub, new CancellableDisposable(wrapped));
        // The disposable is registered before the coroutine starts, so a disposal at any time
        // reaches the coroutine.
        coroutine.start(kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine, action);
    }

    @Override
    public final void invoke(Object owner) {
        ((Target) owner).onDrmKeysLoaded();
    }
}
