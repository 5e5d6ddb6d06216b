package home

/**
 * PrivateSearchInfoView's name for the merged click listener GenericScreenViewHandler: its kind 3
 * expands the private search info popup ("show feedback").
 */
typealias InfoActionClickListener = GenericScreenViewHandler
