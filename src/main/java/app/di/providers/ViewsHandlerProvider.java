/*
 * Supplies the KeyboardViews that the keyboard component returns from getViewsHandler. The lookup
 * happens again on each get call, followed by FragmentTransactions.checkNotNull, before the value
 * is returned.
 */
package app.di.providers;

import fragments.FragmentTransactions;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardViews;

import javax.inject.Provider;

public final class ViewsHandlerProvider implements Provider<KeyboardViews> {

    public final KeyboardComponent component;

    public ViewsHandlerProvider(KeyboardComponent keyboardComponent) {
        this.component = keyboardComponent;
    }

    @Override // javax.inject.Provider
    public final KeyboardViews get() {
        KeyboardViews viewsHandler = this.component.getViewsHandler();
        FragmentTransactions.checkNotNull(viewsHandler);
        return viewsHandler;
    }
}
