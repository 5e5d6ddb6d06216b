/*
 * Adapts a Kotlin Function1 so it can be passed to RxJava as either a Consumer or a Function.
 * accept forwards the emitted item to the wrapped function and discards its result. apply forwards
 * the item and returns the result cast to Observable.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements Consumer, Function {
    public final int classId;
    public final Function1 function;

    public CallbackConsumer(int id, Function1 function1) {
        this.classId = id;
        this.function = function1;
    }

    @Override // rxfunctions.Consumer2
    public final void accept(Object obj) {
        int id = this.classId;
        Function1 function1 = this.function;
        // Every branch, including the default, does the same null check and invocation, so classId
        // does not change behavior.
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }

    @Override // rxfunctions.Function2
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The wrapped function must return an Observable; any other non-null result fails the cast
        // with ClassCastException.
        return (Observable) function1.invoke(obj);
    }
}
