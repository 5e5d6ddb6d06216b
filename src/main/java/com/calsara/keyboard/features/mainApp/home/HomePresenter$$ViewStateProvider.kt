/*
 * Moxy provider that returns a new HomeViewState each time a view state is requested.
 */
package com.calsara.keyboard.features.mainApp.home

import home.HomeViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
   override fun getViewState(): MvpViewState<out MvpView> = HomeViewState()
}
