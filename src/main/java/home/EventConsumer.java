/*
 * RxJava Consumer that hands each received value to a wrapped Kotlin one-argument function and
 * discards the result. For types 0 through 6 it checks that the function is not null and calls it
 * directly. Any other type passes the function and the value to the events SDK's static
 * error-dispatch helper instead.
 */
package home;

import com.qualeren.sdk.events.MochaEventsSdk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each accepted value to the wrapped function.
public final class EventConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final Function1 function;

    public EventConsumer(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Cases 0 to 6 are identical, so changing one case only affects consumers built with that
        // type.
        switch (this.type) {
            case 0:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            // Unlike the other branches, no not-null check runs here before the function and value
            // are passed on.
            default:
                MochaEventsSdk.dispatchToErrorHandler(this.function, obj);
                return;
        }
    }
}
