package ime

import app.keyboard.ui2.KeyboardComponent

/** The running keyboard (set while the input method service lives), for views outside its tree. */
object ImeHolder {
    @JvmStatic
    var ime: KeyboardComponent? = null

    @JvmStatic
    val instance: KeyboardComponent?
        get() = ime
}
