/*
 * Text view that shows the search disclaimer string centered at 12sp, with 20dp padding on every
 * side, filling its parent's width. Its text and background colors come from the current theme
 * once, at construction. Styles must therefore be injected before they are read.
 */
package app.browser.screen

import android.content.Context
import android.view.ViewGroup
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.qualeren.sdk.internal.dpToPx
import com.jalbedor.keyboard.R
import app.themes2.backgroundColor
import app.themes2.currentTheme
import app.themes2.textColor
import app.browser.BrowserComponentHolder as BrowserInjector
import javax.inject.Inject

class SearchDisclaimerView(context: Context) : AppCompatTextView(context, null, 0) {

    @Inject
    lateinit var styles: BrowserStyles

    init {
        // Must run before the color calls below, which read the lateinit styles field and would
        // throw if it were unset.
        BrowserInjector.browserComponent.inject(this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text = context.getString(R.string.search_disclaimer)
        textSize = 12f
        gravity = Gravity.CENTER
        // The dp value is converted because setPadding takes pixels.
        val padding = dpToPx(20)
        setPadding(padding, padding, padding, padding)
        setTextColor(styles.repository.currentTheme().textColor())
        setBackgroundColor(styles.repository.currentTheme().backgroundColor())
    }
}
