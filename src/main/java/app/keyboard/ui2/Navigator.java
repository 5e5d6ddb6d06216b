package app.keyboard.ui2;

/** The pages (panels) opened over the keys: one at a time, reset closes it. */
public interface Navigator {
    interface OnStateChangedListener {
        /** True while a page is open. */
        void onStateChanged(boolean isPageOpen);
    }

    ToolbarHandler currentPage();

    void navigateTo(ToolbarHandler page);

    /** The panel buttons' form of navigateTo. */
    default void navigate(ToolbarHandler page) {
        navigateTo(page);
    }

    boolean isBackEnabled();

    void addListener(OnStateChangedListener listener);

    void removeListener(OnStateChangedListener listener);

    void reset();

    /** Closes the open page (the chat screen's close button's form of reset). */
    default void close() {
        reset();
    }
}
