/*
 * Runs an ad through a list of interceptors and, on first use, switches on process-wide
 * measurement by attaching session, activity lifecycle, display, HDMI and foreground tracking to
 * the application context. All the work happens in the constructor. The interceptor results pick
 * the ad, and the shared Measurement.state flag guards the one-time setup. The ad is then wrapped
 * in a RenderedAd together with the registry's verification scripts, and InterceptingAdLoader
 * later reads the loader and the interceptor list.
 */
package ad.pipeline

import admodel.Ad
import admodel.AdRegistry
import admodel.VerificationScript
import ads.AdInterceptor
import android.app.Application
import android.app.UiModeManager
import android.content.IntentFilter
import android.os.Handler
import android.view.WindowManager
import app.AppContext
import device.DeviceInfo
import display.DisplayMetricsHolder
import display.HdmiPlugReceiver
import measurement.Measurement
import observe.HandlerObserver
import session.ActivityTracker
import session.ContextStore
import session.ForegroundState
import session.SessionPublisher

public class AdChain(ad: Ad, interceptors: ArrayList<AdInterceptor>) {
    public val interceptors: List<AdInterceptor> = interceptors

    public val loader: Ad

    init {
        var ad: Ad = ad
        var delegate: Ad = ad
        for (interceptor in interceptors) {
            // Each interceptor's result replaces the current ad, so the last interceptor decides;
            // with an empty list the constructor's ad is kept and delegate stays equal to it.
            ad = interceptor.intercept()
            delegate = ad
        }
        val hook = AdsLoadedListener.hook
        val registry = AdRegistry
        val measurement = Measurement.state
        val active = if (!measurement.active) {
            val applicationContext = AppContext.get().applicationContext
            // Setup cannot proceed without a context, so a null one throws
            // IllegalArgumentException with this message.
            requireNotNull(applicationContext) { "Application Context cannot be null" }
            // One-time activation: session, lifecycle, display and foreground tracking
            if (!measurement.active) {
                // The flag is set before any registration, so if a later step throws, a later
                // AdChain will not retry the setup.
                measurement.active = true
                val publisher = SessionPublisher.getInstance()
                val manager = com.bumptech.glide.manager.g_2()
                val handler = Handler()
                publisher.observer = HandlerObserver(handler, applicationContext, manager, publisher)
                val tracker = ActivityTracker.instance
                val isApplication = applicationContext is Application
                if (isApplication) {
                    (applicationContext as Application).registerActivityLifecycleCallbacks(tracker)
                }
                DeviceInfo.uiModeManager = applicationContext.getSystemService("uimode") as UiModeManager?
                DisplayMetricsHolder.density = applicationContext.resources.displayMetrics.density
                DisplayMetricsHolder.windowManager = applicationContext.getSystemService("window") as WindowManager?
                val filter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
                applicationContext.registerReceiver(HdmiPlugReceiver(), filter)
                ContextStore.instance.context = applicationContext.applicationContext
                val foreground = ForegroundState.instance
                // Foreground tracking starts only once: the state is computed and published before
                // it is copied into current and started is set.
                if (!foreground.started) {
                    val observer = foreground.lifecycleObserver
                    if (isApplication) {
                        (applicationContext as Application).registerActivityLifecycleCallbacks(observer)
                    }
                    observer.listener = foreground
                    observer.registered = true
                    observer.state = observer.computeState()
                    observer.publish(observer.state)
                    foreground.current = observer.state
                    foreground.started = true
                }
            }
            measurement.active
        } else {
            true
        }

        // Wrap the ad only when measurement is active and it is not wrapped yet
        loader = ad.takeIf { !active || it is RenderedAd }
            ?: runCatching {
                // If construction throws, the exception is swallowed and the loader falls back to
                // delegate, the last intercepted ad; only VerificationScript entries from the
                // registry are passed in.
                RenderedAd(ad, AdsLoadedListener.script, registry.items.filterIsInstance<VerificationScript>())
            }.getOrDefault(delegate)
    }
}
