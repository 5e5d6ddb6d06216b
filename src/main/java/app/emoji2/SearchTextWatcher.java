package app.emoji2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The presenter's onSearchTextChanged as the editor's text callback, in the form of a bound
 * function reference: it equals any other reference to that method on the same presenter, so the
 * editor can remove it by an equal one (SearchTextWatcherAlt, or the presenter's own reference).
 */
class SearchTextWatcher extends FunctionReferenceImpl implements Function1 {
    SearchTextWatcher(GenericScreenPresenter<?, ?, ?> presenter) {
        super(1, presenter, GenericScreenPresenter.class, "onSearchTextChanged",
                "onSearchTextChanged(Ljava/lang/CharSequence;)V", 0);
    }

    @Override
    public Object invoke(Object text) {
        ((GenericScreenPresenter<?, ?, ?>) receiver).onSearchTextChanged((CharSequence) text);
        return Unit.INSTANCE;
    }
}
