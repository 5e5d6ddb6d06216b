package app.emoji2;

/**
 * The reference SearchFocusListener removes the search callback by when the field loses focus: a
 * bound function reference to the presenter's onSearchTextChanged, equal to SearchTextWatcher's
 * (function references are equal by their receiver, owner, name and signature).
 */
final class SearchTextWatcherAlt extends SearchTextWatcher {
    SearchTextWatcherAlt(GenericScreenPresenter<?, ?, ?> presenter) {
        super(presenter);
    }
}
