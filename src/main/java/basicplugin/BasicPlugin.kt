package basicplugin

/**
 * The keyboard's built-in plugin, which MochaIME builds with its editor, views, context and
 * navigator and registers as a lifecycle observer: the search widget's presenter (the only class
 * taking exactly those four).
 */
typealias BasicPlugin = search.keyboard.SearchWidgetPresenter
