package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import app.di.VibeSource
import app.di2.DispatcherProvider
import app.keyboard.collections.CollectionUtils2
import app.keyboard.di.CoreModule
import app.keyboard.setup.AppComponent
import di.modules.AppComponents

/*
 * The names the sticker pack download service reads its dependencies by, joined to the core module
 * the keyboard's setup keeps (CollectionUtils2.component): its vibes repository (createHelper) and
 * the app component (host), whose DispatcherProvider is the schedulers.
 */

/** The keyboard's core module. */
internal val AppComponents.Companion.component: CoreModule get() = CollectionUtils2.component

/** A vibes repository (a new VibeRepo over the app's context). */
internal fun CoreModule.vibesRepository(): VibeSource = createHelper()

/** The app component the core module was built with. */
internal val CoreModule.appComponent: AppComponent get() = host

/** The app's Rx schedulers (the component's DispatcherProvider). */
internal fun AppComponent.schedulers(): DispatcherProvider = getVibesRepository()
