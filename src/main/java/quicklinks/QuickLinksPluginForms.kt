package quicklinks

import app.quicklinks.QuickLinksView
import app.themes2.ThemeAttributes
import com.qualeren.sdk.internal.framework.route.Navigation
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository

/*
 * The forms the quick-links strip above the keyboard calls, joined to the members that do the work.
 */

/** The strip's background: the keyboard's background colour. */
internal val ThemeAttributes.listBackgroundColor: Int get() = keyboardBackgroundColor

/** The links' labels: the keyboard's text colour. */
internal val ThemeAttributes.listItemLabelColor: Int get() = keyboardTextColor

/** Sets the list's item click listener (its onItemClicked). */
internal fun QuickLinksView.setOnItemClicked(listener: (Int) -> Unit) {
    onItemClicked = listener
}

/** Ranks the stored quick links again and publishes them (getQuickLinks). */
internal fun QuickLinksRepository.load() = getQuickLinks()

/** Opens a quick link: its app (by deep link or package), else the fallback or the link in a browser. */
internal fun Navigation.openUrl(url: String, packageName: String?, fallbackUrl: String?) =
    navigate(url, packageName, fallbackUrl)
