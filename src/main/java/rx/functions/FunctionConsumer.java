/*
 * Adapts a Kotlin Function1 to the RxJava Consumer and Function interfaces. accept calls the
 * function and drops its result, while apply returns the result cast to List. kind chooses a
 * switch case in accept, but every case runs the same code, so kind does not change the behaviour.
 */
package rx.functions;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class FunctionConsumer implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                Function1 function1 = this.function;
                // The null check runs at call time, not in the constructor, so a null function is
                // only reported when the first value arrives.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 3:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 4:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 5:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            default:
                Function1 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The cast throws ClassCastException when the function returns something other than a
        // List. A null result passes the cast and is returned.
        return (List) function1.invoke(obj);
    }
}
