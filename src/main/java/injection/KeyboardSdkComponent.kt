package injection

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import android.content.Context
import com.qualeren.sdk.internal.framework.ime.ImeContext
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import gifs.providers.KeyboardConfigRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import preferencestore.PreferenceStore

/**
 * What the keyboard takes from the SDK side (MochaIME reads it as `sdkComponentImpl`): the
 * application context, JSON, the IO dispatcher, the keyboard's content config, the focused field's
 * context and the overlay's stored state. Each provider builds its object once.
 */
class KeyboardSdkComponent(context: Context) {
    val context: Context = context.applicationContext ?: context

    val jsonProvider: Provider<Moshi> = DoubleCheck.provider(Provider { Moshi.Builder().build() })

    val dispatcherProvider: Provider<CoroutineDispatcher> = Provider { Dispatchers.IO }

    val contentRepositoryProvider: Provider<KeyboardConfigRepository> = DoubleCheck.provider(Provider {
        KeyboardConfigRepository(this.context, jsonProvider.get(), dispatcherProvider.get())
    })

    /** The focused field's context (its EditorInfo and the keyboard context resolved from it). */
    val keyboardEnvironment: ImeContext = ImeContext()

    val overlayRepositoryProvider: Provider<PreferenceStore> = DoubleCheck.provider(Provider { PreferenceStore(this.context) })

    /** Where the keyboard's analytics events go; the app sets its backend at start-up. */
    @Volatile
    var analyticsBackend: AnalyticsBackend? = null

    fun logEvent(event: AnalyticsEvent) {
        analyticsBackend?.logEvent(event)
    }
}
