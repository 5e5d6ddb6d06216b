/*
 * Adapter around one Kotlin function. As an RxJava Consumer it calls the function and drops the
 * result; as a mapper it returns the result cast to kotlin.Result.
 */
package home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each value to the wrapped function, as consumer or as mapper.
public final class ResultMapper implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final int type;
    public final Function1 function;

    public ResultMapper(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Types 0, 1, 2 and every other value all run the same call; case 1 shares the default
        // branch.
        switch (this.type) {
            case 0:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
            default:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // apply ignores the type, and a return value that is not a Result fails with
        // ClassCastException.
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (kotlin.Result) function1.invoke(obj);
    }
}
