/*
 * Fetches downloadable themes and merges the result into the screen's list. The request subscribes
 * on schedulers.getSession() and is observed on schedulers.getComponent(). Its observer joins
 * compositeDisposable, so disposing that cancels the request. On success there are three cases:
 * offline with results shows stored themes plus one placeholder per result; online with results
 * shows the new rows ahead of stored ones; an empty result clears any placeholders. On failure,
 * the download error is shown.
 */
package app.factory

import app.themes2.KeyboardTheme2 as KeyboardTheme
import app.themes2.getDownloadableThemes
import com.calsara.keyboard.features.mainApp.themes.themes.CallbackConsumer
import home.EventConsumer

internal class ThemesLoader(
    private val screen: ThemesScreen,
    private val viewModel: ThemesButtonPresenter
) : () -> Unit {
    override fun invoke() {
        val themesRequest =
            viewModel.themesRepo
                .getDownloadableThemes()
                .observeOn(viewModel.schedulers.getComponent())
                .subscribeOn(viewModel.schedulers.getSession())
        val observer =
            io.reactivex.internal.observers.ConsumerSingleObserver(
                CallbackConsumer(4) { themes: List<KeyboardTheme> ->
                    with(viewModel) {
                        when {
                            // Example: offline, 3 fetched themes and 5 stored ones give 5 theme
                            // rows followed by 3 placeholders.
                            !networkObserver.isConnected() && themes.isNotEmpty() -> {
                                model.setPlaceholderCount(themes.size)
                                screen.showThemes(
                                    model.getThemesWithPlaceholders()
                                )
                            }
                            themes.isNotEmpty() -> {
                                // The fetched rows are shown but are not added to the model.
                                val currentThemes = model.getThemes()
                                screen.showThemes(
                                    toThemeViews(themes)
                                        .plus(currentThemes)
                                )
                            }
                            model.hasPlaceholders() -> {
                                model.setPlaceholderCount(0)
                                screen.showThemes(model.getThemes())
                            }
                            else -> Unit
                        }
                    }
                },
                EventConsumer(6) { _: Throwable ->
                    screen.showDownloadableThemesFailedError()
                }
            )
        themesRequest.subscribe(observer)
        viewModel.compositeDisposable.add(observer)
    }
}
