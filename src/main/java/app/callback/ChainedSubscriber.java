package app.callback;

import context.RunContext;

import coroutines.BaseCoroutine;
import coroutines.ContextFactory;
import coroutines.JobScope;

import disposables.CancellableHandle;
import disposables.DisposableRefs;

import functions.BinaryFunction;

import lang.NoValue;

import player.ListenerList;

import reactive.OnSingleSubscribe;

import rxbridge.CoroutineCancellable;
import rxbridge.SingleBridgeCoroutine;

import singles.SingleCreator;

/**
 * As a single subscriber, session must be a JobScope, source a RunContext and scheduler a
 * BinaryFunction. As a listener event those fields are ignored.
 */
public final class ChainedSubscriber implements ListenerList.Event, OnSingleSubscribe {
    public final Object session;
    public final Object source;
    public final Object scheduler;

    public ChainedSubscriber(Object session, Object source, Object scheduler) {
        this.session = session;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribe(SingleCreator.Emitter sub) {
        JobScope observer = (JobScope) this.session;
        RunContext switched = (RunContext) this.source;
        BinaryFunction action = (BinaryFunction) this.scheduler;
        // The coroutine runs in the scope's context combined with the given one.
        RunContext ctx = ContextFactory.combine(observer, switched);
        BaseCoroutine<NoValue> coroutine = new SingleBridgeCoroutine<>(ctx, sub);
        CoroutineCancellable wrapped = new CoroutineCancellable(coroutine);
        // Cancels the coroutine when the subscription is disposed.
        DisposableRefs.set(sub, new CancellableHandle(wrapped));
        // The disposable is registered before start, so disposing the subscription can cancel the
        // coroutine from its first step.
        coroutine.start(1, coroutine, action);
    }

    @Override
    public final void invoke(Object owner) {
        ((Target) owner).onDrmKeysLoaded();
    }
}
