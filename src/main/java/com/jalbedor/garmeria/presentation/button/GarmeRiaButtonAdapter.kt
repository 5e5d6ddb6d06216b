/*
 * Builds the chat toolbar button by pulling every dependency from a shared component and passing
 * them into a TappaTextButtonController. Each call to create reads the component again and returns
 * a new controller.
 */
package com.jalbedor.garmeria.presentation.button

import app.analytics.wrapper.AnalyticsWrapper as AnalyticsTracker
import android.content.Context
import androidx.annotation.Keep
import dagger.internal.Preconditions
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import controller.TappaTextButtonController
import di.GarmeRiaComponent
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarButton
import app.db.SharedHolders as SharedUtils

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class GarmeRiaButtonAdapter : ToolbarButtonAdapter {

    /**
     * The two provider values are passed without the null check, and the logger is wrapped in a
     * new analytics tracker for each button.
     */
    override fun create(
        context: Context,
        components: KeyboardComponent,
        button: KeyboardToolbarButton
    ): ToolbarButton {
        // The shared holder must already contain a GarmeRiaComponent when a button is built; any
        // other value, including null, makes this cast throw.
        val component = SharedUtils.garmeRiaComponent as GarmeRiaComponent

        // Every value handed out by a component must be non-null
        return TappaTextButtonController(
            navigator = component.keyboardComponent.getNavigator().also { Preconditions.checkNotNullFromComponent(it) },
            viewsHandler = component.keyboardComponent.getViewsHandler().also { Preconditions.checkNotNullFromComponent(it) },
            chatViewModel = component.chatViewModelProvider.get(),
            dispatcher = component.dispatcherProvider.get(),
            editor = component.keyboardComponent.getEditor().also { Preconditions.checkNotNullFromComponent(it) },
            linkOpener = component.appComponent.getDispatcher().also { Preconditions.checkNotNullFromComponent(it) },
            expandButtonColors = component.expandButtonColors(),
            appContext = component.appComponent.getContext().also { Preconditions.checkNotNullFromComponent(it) },
            analyticsTracker = AnalyticsTracker(
                component.appComponent.getLogger().also { Preconditions.checkNotNullFromComponent(it) }
            ),
            lifecycleOwner = component.keyboardComponent.getLifecycleOwner().also { Preconditions.checkNotNullFromComponent(it) }
        )
    }
}
