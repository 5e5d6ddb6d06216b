package com.qualeren.sdk.search

/** The search widget's impression counts under the name ImpressionCounts implements them by. */
typealias ImpressionCountSource = SearchApi
