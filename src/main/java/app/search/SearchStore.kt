package app.search

import android.content.Context

/**
 * The search coordinator that an [ErrorPresenter] carries for its screen (rx ComponentProvider
 * kind 3 builds it from the context); nothing reads more of it than the context it holds.
 */
class SearchStore(val context: Context)
