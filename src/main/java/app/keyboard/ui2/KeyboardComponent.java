package app.keyboard.ui2;

import analytics.AnalyticsTracker;

/**
 * What the keyboard hands to its features (toolbar buttons, panels): its views, the field being
 * edited, the page navigator, the toolbar, key interception and lifecycle observers.
 */
public interface KeyboardComponent {
    KeyboardViews getViewsHandler();

    Toolbar2 getToolbar();

    AnalyticsTracker getKeyboardAnalytics();

    KeyboardEditor getEditor();

    Navigator getNavigator();

    SizeChangedRegistry getKeysHandler();

    LifecycleObserverRegistry getLifecycleOwner();
}
