/*
 * Adapter around one Kotlin function that serves either as an RxJava Consumer or as a mapping
 * Function. As a consumer, every type calls the function and drops the result. As a mapper, the
 * type decides how the result is cast: type 3 expects a List, while type 5 and every other value
 * expect an ObservableSource.
 */
package home;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each value to the wrapped function, as consumer or as mapper.
public final class ListResultMapper implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final int type;
    public final Function1 function;

    public ListResultMapper(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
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
            // Case 3 shares the default branch. Case 4 below it is still matched directly, because
            // switch labels are not tried in the order they are written.
            default:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // A result of the wrong class fails with ClassCastException here rather than later in the
        // stream; for example, a type 3 mapper whose function returns a Set fails on the List
        // cast.
        switch (this.type) {
            case 3:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(obj);
            case 5:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (io.reactivex.ObservableSource) function12.invoke(obj);
            default:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (io.reactivex.ObservableSource) function13.invoke(obj);
        }
    }
}
