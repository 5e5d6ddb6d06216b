/*
 * Adapter that works as both an RxJava Consumer and an RxJava Predicate around one Kotlin
 * function. As a consumer it calls the function with the value for every type except 8. Type 8
 * routes the function and value to the events SDK's static event-handler dispatch. As a predicate
 * it ignores the type and reads the function's result as a boolean.
 */
package home;

import com.qualeren.sdk.events.MochaEventsSdk;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each value to the wrapped function, as consumer or as predicate.
public final class EventHandlerPredicate implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate {
    public final int type;
    public final Function1 function;

    public EventHandlerPredicate(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Types 0 to 6, type 7 and any unlisted value all reach the same direct call; only type 8
        // behaves differently.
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
            // No not-null check runs before this call, unlike every other branch.
            case 8:
                MochaEventsSdk.dispatchToEventHandler(this.function, obj);
                return;
            default:
                Function1 function19 = this.function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The type plays no part here. The result must be a Boolean: a null return fails with
        // NullPointerException on unboxing, and any other type fails with ClassCastException.
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
