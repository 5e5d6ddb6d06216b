package garmeria.di

import analytics.AnalyticsBackend
import analytics.KeyboardAnalytics
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.room.Room
import app.analytics.Analytics
import app.chat.ChatViewModel
import app.chat.TooltipViewModel
import app.chat.ContextHolder
import app.garmeria.GarmeRiaApi
import app.garmeria.GarmeRiaApiCaller
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardComponent
import app.repository.GarmeRiaRateLimiter
import app.repository.GarmeRiaRepository
import app.repository.GarmeRiaTooltipsRepository
import app.toolbar.ToolbarBackground
import assist.GarmeRiaTooltipPresenter
import app.repository.TopicModel
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.squareup.moshi.Moshi
import di.GarmeRiaComponent
import di.providers.BackgroundStyles
import garmeria.GarmeRiaServiceHelper
import javax.inject.Provider
import keyboard.expand.ExpandButtonColors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import storage.LocalStorage
import time.TimeProvider
import yj.GarmeRiaAnalytics
import yj.TooltipTracker
import app.analytics.AnalyticsTracker as AppAnalytics

/**
 * The assistant's graph for one keyboard, built from the app component and the keyboard's
 * components: the chat's view model over its repository (the assistant's API, the database
 * garmeria.db, the local storage) and rate limiter, and the tooltip toolbar's presenter. The
 * database and API are made on first use.
 */
class GarmeRiaComponentImpl(
    override val appComponent: AppComponent,
    override val keyboardComponent: KeyboardComponent,
) : GarmeRiaComponent {

    /** The app's context and analytics, as the toolbar's tooltip button reads them. */
    class Dependencies(val context: Context, private val analytics: AnalyticsBackend) {
        fun analytics(): AnalyticsBackend = analytics
    }

    val dependencies = Dependencies(appComponent.getContext(), appComponent.getLogger())

    private val context: Context get() = dependencies.context
    private val backend: AnalyticsBackend get() = dependencies.analytics()
    private val localStorage by lazy { LocalStorage(context) }
    private val database by lazy {
        Room.databaseBuilder(context, GarmeRiaDatabase::class.java, "garmeria.db").build()
    }
    private val keyboardAnalytics by lazy { KeyboardAnalytics { backend.logEvent(it) } }
    private val apiCaller by lazy {
        val moshi = Moshi.Builder().build()
        val api = Retrofit.Builder()
            .baseUrl(GarmeRiaServiceHelper.baseUrl(context))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(GarmeRiaApi::class.java)
        GarmeRiaApiCaller(api, backend, TooltipTracker(backend), moshi)
    }
    private val topicModel by lazy { TopicModel(localStorage, TimeProvider(), keyboardAnalytics) }
    private val rateLimiter by lazy { GarmeRiaRateLimiter(database, context, Dispatchers.IO, localStorage) }
    private val repository by lazy {
        GarmeRiaRepository(
            apiCaller, localStorage, Dispatchers.IO, database, ContextHolder(context), topicModel, keyboardAnalytics,
        )
    }

    /**
     * The tooltip toolbar's presenter (rephrase, spell-check and translate of the typed text), with
     * its view model over the tooltip tasks' repository: a new one for each tool's screen (read as a
     * tool is tapped), as the screen's close (GarmeRiaScreenView.onPress) ends its view model's scope.
     */
    internal val tooltipPresenter: GarmeRiaTooltipPresenter get() {
        val themes = appComponent.getImageLoader()
        val tooltips = GarmeRiaTooltipsRepository(
            context, apiCaller, localStorage, Dispatchers.IO, rateLimiter, topicModel, GarmeRiaAnalytics(keyboardAnalytics),
        )
        val session = Analytics(localStorage, keyboardAnalytics)
        val viewModel = TooltipViewModel(
            Dispatchers.Main, Dispatchers.Default, tooltips, rateLimiter, localStorage, keyboardComponent.navigator,
            keyboardComponent.editor, context.getSystemService(ClipboardManager::class.java), session,
        )
        return GarmeRiaTooltipPresenter(
            ToolbarBackground(context, themes, BackgroundStyles(themes)), session, expandButtonColors(),
            keyboardComponent.lifecycleOwner, keyboardComponent.editor, keyboardComponent.viewsHandler,
            keyboardComponent.navigator, appComponent.getDispatcher(), viewModel, tooltips, context, Dispatchers.Main,
        )
    }

    override val dispatcherProvider: Provider<CoroutineDispatcher> = Provider { Dispatchers.Main }

    override val view: View get() = keyboardComponent.viewsHandler.keyboardContent

    override val chatViewModelProvider: Provider<ChatViewModel> = Provider {
        ChatViewModel(
            Dispatchers.Main,
            Dispatchers.Default,
            repository,
            rateLimiter,
            backend as AppAnalytics,
            topicModel,
        )
    }

    override fun expandButtonColors(): ExpandButtonColors {
        val themes = appComponent.getImageLoader()
        return ExpandButtonColors(themes, BackgroundStyles(themes), context)
    }
}
