package app.chat

import app.repository.GarmeRiaTooltipsRepository
import app.repository.HintStateStore
import storage.LocalStorage

/** The assistant tooltip's view model: [TooltipViewModel], under the name its steps use. */
internal typealias GarmeRiaTooltipScreenViewModel = TooltipViewModel

internal fun TooltipViewModel.getRepository(): GarmeRiaTooltipsRepository = repository

internal fun TooltipViewModel.getLocalStorage(): LocalStorage = localStorage

/** The tooltip's shown messages. */
internal val TooltipViewModel.events: HintStateStore get() = state
