package viewcontrol

import android.content.Context
import app.keyboard.ui2.KeyboardViews
import com.qualeren.sdk.internal.framework.ime.ImeContext
import preferencestore.PreferenceStore

/** Places the overlay's views in the keyboard, for the field described by [keyboardEnvironment]. */
class ViewController(
    val viewsHandler: KeyboardViews,
    val context: Context,
    val keyboardEnvironment: ImeContext,
    val overlayRepository: PreferenceStore
)
