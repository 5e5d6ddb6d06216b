package searchdi

/**
 * The search widget component (SearchComponent) the result view holders take their view model and
 * view holder helper from: the one MochaSdk.start keeps in AppComponents.searchWidget.
 */
val searchWidget: Any
    get() = di.modules.AppComponents.searchWidget
