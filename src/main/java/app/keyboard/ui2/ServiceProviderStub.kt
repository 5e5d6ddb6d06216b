package app.keyboard.ui2

import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider

/** The input method's services, read from RichInputMethodManager. */
class ServiceProviderStub : ServiceProvider {
    override val imeLanguagesProvider: ImeLanguagesProvider = EnabledSubtypesProvider(this)
}
