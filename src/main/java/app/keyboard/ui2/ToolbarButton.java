package app.keyboard.ui2;

import android.widget.Toast;

import app.keyboard.setup.AppComponent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button of the toolbar (or of its overflow grid). Subclasses set the icon, the title and the
 * label in their constructor and act in onAction. Changes are reported to onClickListener (the
 * toolbar's updater) and to the listeners.
 */
public abstract class ToolbarButton {
    /** The icon's drawable resource. */
    public int iconResId;
    /** The title's string resource. */
    public int count;
    /** The name analytics and the toolbar config (KBToolbar.json) use. */
    public String label;
    public boolean hidden;
    /** Drawn as active (its page is open). */
    public boolean enabled;
    /** Acts as the back button of the page it opened. */
    public boolean hasBackButton;
    public boolean tinted = true;
    /** The number shown on the badge; 0 shows none. */
    public int badgeCount;
    public Function0<Unit> onClickListener;
    public Function0<Unit> onLongClickListener;
    public final Set<Function0<Unit>> listeners = new LinkedHashSet<>();
    /** The title an open page gives the button as text (the settings page's current title). */
    public String titleText;
    /** A text describing the button (a web link's address); logged with a tap in the overflow grid. */
    public String tooltip;
    /** Run by the toolbar's back button while this button's page is open; null: none. */
    public Function0<Unit> backAction;

    public abstract void onAction();

    /** The icon's drawable resource (the callers' name for it). */
    public int getVisibility() {
        return iconResId;
    }

    public void setVisibility(final int drawableRes) {
        iconResId = drawableRes;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** Sets the title's string resource (the callers' name for it). */
    public void setBadgeCount(final int titleRes) {
        count = titleRes;
    }

    public boolean getVisible() {
        return !hidden;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
        notifyChanged();
    }

    public void setActive(final boolean active) {
        enabled = active;
        notifyChanged();
    }

    /** Drawn as active: the form the pages and the toolbar's back button read. */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return enabled;
    }

    /** Sets the text title (the listeners are told by requestNotifyChanged). */
    public void requestInvalidate(final String title) {
        titleText = title;
    }

    /** The page set a new title (a message, such as the settings' last-language one): the user sees it as a toast. */
    public void requestNotifyChanged() {
        if (titleText != null) {
            Toast.makeText(AppComponent.Holder.privateInstance.getContext(), titleText, Toast.LENGTH_SHORT).show();
        }
        notifyChanged();
    }

    public void setNotificationCount(final int badgeCount) {
        this.badgeCount = badgeCount;
        notifyChanged();
    }

    public void notifyChanged() {
        if (onClickListener != null) {
            onClickListener.invoke();
        }
        for (final Function0<Unit> listener : new ArrayList<>(listeners)) {
            listener.invoke();
        }
    }
}
