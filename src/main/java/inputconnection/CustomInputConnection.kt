package inputconnection

import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

/**
 * The connection of one of the keyboard's own fields (a search box in a panel): the toolbar stays
 * as it is while it takes the typing.
 */
open class CustomInputConnection(target: InputConnection) : InputConnectionWrapper(target, true)
