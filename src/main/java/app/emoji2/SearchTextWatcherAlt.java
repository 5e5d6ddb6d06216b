package app.emoji2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The reference SearchFocusListener removes the search callback by when the field loses focus: a
 * bound function reference to the presenter's onSearchTextChanged, equal to SearchTextWatcher's.
 */
final class SearchTextWatcherAlt extends FunctionReferenceImpl implements Function1 {
    SearchTextWatcherAlt(GenericScreenPresenter<?, ?, ?> presenter) {
        super(1, presenter, GenericScreenPresenter.class, "onSearchTextChanged",
                "onSearchTextChanged(Ljava/lang/CharSequence;)V", 0);
    }

    @Override
    public Object invoke(Object text) {
        ((GenericScreenPresenter<?, ?, ?>) receiver).onSearchTextChanged((CharSequence) text);
        return Unit.INSTANCE;
    }
}
