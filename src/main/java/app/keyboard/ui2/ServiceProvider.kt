package app.keyboard.ui2

import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider

/** Services the input method offers its features. */
interface ServiceProvider {
    /** The keyboard's languages, with the ones switched on checked. */
    val imeLanguagesProvider: ImeLanguagesProvider
}
