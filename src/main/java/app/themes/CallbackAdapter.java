/*
 * Lets one Kotlin function act as either an RxJava Consumer or an RxJava Function. accept invokes
 * the function and drops its result, while apply invokes it and returns the result cast according
 * to kind. Which of the two runs depends on the Rx operator the instance is given to.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import kotlin.Unit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Consumer, Function {

    public final int kind;

    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        // Every kind calls the function with the value.
        switch (kind) {
            case 0:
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
            // Kinds other than 0, 3 and 4 skip the Intrinsics null check on the callback and
            // invoke it directly.
            default:
                function1.invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Unit) function1.invoke(obj);
            // Kind 1 expects Unit and every other kind expects a Set, so a callback that returns
            // another type throws ClassCastException here.
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Set) function1.invoke(obj);
        }
    }
}
