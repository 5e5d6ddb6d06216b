package flags

/**
 * Switches of the keyboard's toolbar. With the more button on, buttons that do not fit are moved
 * into the overflow grid behind the expand button; off, every button is laid out in one row.
 */
object ToolbarFlags {
    var moreButtonEnabled: Boolean = true
}
