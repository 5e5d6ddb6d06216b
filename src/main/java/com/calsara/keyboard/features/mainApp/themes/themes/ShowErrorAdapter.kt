/*
 * Adapts an ErrorPresenter into a plain (Throwable) -> Unit callback that hands each error to
 * showErrorMessage.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import app.search.ErrorPresenter

class ShowErrorAdapter(
  private val errorPresenter: ErrorPresenter
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    errorPresenter.showErrorMessage(error)
  }
}
