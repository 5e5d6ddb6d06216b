package injection

/**
 * Where the search widget's views find their component: the search widget component
 * (SearchComponent) MochaSdk.start keeps in AppComponents.searchWidget.
 */
object SearchWidgetInjector {
    val searchWidget: Any
        get() = di.modules.AppComponents.searchWidget
}
