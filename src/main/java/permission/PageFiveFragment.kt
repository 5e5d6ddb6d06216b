/*
 * Drives the last activation screen. It logs that the screen was shown and, on Android 13 and
 * later, asks for notification permission, showing a settings dialog instead when the system says
 * a rationale is due. Analytics, navigation, keyboard checks and device state all come through the
 * injected presenter. On each resume the screen re-checks setup and navigates onward or back.
 * While the view exists, every layout pass calls presenter.b().
 */
package permission

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import util.DeviceUtils
import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import app.activation2.ActivationPageNavigator
import app.activation2.KeyboardEnabledChecker
import b7.PermissionResultCallback
import com.google.android.gms.internal.ads.c10
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSuccessFragmentBinding
import com.jalbedor.keyboard.R
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import events.AnalyticsEventBuilder
import home.ActionClickListener
import la.FeatureFlag
import di.ActivationAwareFragment

class PageFiveFragment() : Fragment(), ActivationAwareFragment {

    /**
     * This must be assigned before the view is created, because onViewCreated, onResume and the
     * layout listener read it; lateinit throws if it is unset.
     */
    lateinit var presenter: c10

    /**
     * It is registered as a field initializer, during construction and before the fragment is
     * created, which AndroidX requires of registerForActivityResult.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        RequestPermission(), PermissionResultCallback(this, 5)
    )

    private lateinit var binding: MochaActivationSuccessFragmentBinding
    /**
     * When this is true and the permission is already granted, requestNotificationPermission calls
     * presenter.a(). finishOnAction returns the same value.
     */
    var notificationsPending = false

    // One instance, so that the listener added in onViewCreated can be removed in onDestroyView
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { presenter.b() }

    fun requestNotificationPermission() {
        // The value 0 is PackageManager.PERMISSION_GRANTED.
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
            if (notificationsPending) {
                presenter.a()
            }
        } else {
            val activity = requireActivity()
            // The TextUtils check is always true, so below Android 13 showRationale is false and
            // the launcher runs. From Android 13 on, the system decides.
            val showRationale = if (!androidx.core.os.BuildCompat.isAtLeastT() && TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    "android.permission.POST_NOTIFICATIONS"
                )
            ) false else androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
            if (showRationale) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.pn_permission_title)
                    .setMessage(R.string.pn_permission_message)
                    .setPositiveButton(R.string.pn_go_to_settings, GoToSettingsListener(this))
                    .setNegativeButton(R.string.pn_cancel, CancelListener(this))
                    .show()
            } else {
                // The result of this prompt goes to PermissionResultCallback.
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    fun reportOption(option: Int) {
        (presenter.a as AnalyticsBackend).logEvent(
            AnalyticsEvent.actionEvent(ActivationOption.analyticsName(option), AnalyticsScreen.ALL_SETUP)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is set here and read in onViewCreated, which runs after onCreateView.
        binding =
            MochaActivationSuccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView while view is still non-null, so
        // presenter.b() is no longer called for a torn-down view.
        view?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When this flag is on, the keyboard checks are skipped entirely.
        val enabled = (presenter.f as FeatureFlag).isEnabled(null)
        val navigator = presenter.b
        if (enabled) {
            (navigator as ActivationPageNavigator).openNextPage()
        } else {
            val checker = presenter.c as KeyboardEnabledChecker
            // An already selected keyboard causes no navigation. An enabled but unselected
            // keyboard goes to the select step, and a disabled one goes to the enable step.
            if (!checker.isKeyboardSelected()) {
                if (checker.isKeyboardEnabled()) {
                    (navigator as ActivationPageNavigator).showSelectStep()
                } else {
                    (navigator as ActivationPageNavigator).showEnableStep()
                }
            }
        }
        // This runs on every resume, whatever the navigation above did.
        presenter.h = DeviceUtils.currentState(presenter.d as Context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = presenter.a as AnalyticsBackend
        val screen = AnalyticsScreen.ALL_SETUP
        val event = AnalyticsEventBuilder.build(screen, "screen", "ui_screen_shown", 4)
        event.putString("name", screen.screenName)
        val type = screen.screenType
        // The name is always added, and the type only when the screen has one.
        if (type != null) {
            event.putString("type", type)
        }
        analytics.logEvent(event)
        presenter.j = this
        binding.finishButton.setOnClickListener(ActionClickListener(this@PageFiveFragment, 2))
        view.viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions never
        // ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
    }

    companion object {
        const val defaultOption = 0
    }

    // The names the permission dialog's buttons use (OpenSettingsClickListener, DismissClickListener).
    val finishOnAction: Boolean get() = notificationsPending

    fun trackPushNotificationAction(option: Int) = reportOption(option)

    /**
     * onPageFinished reads presenter when it is invoked, not when this callback is made.
     */
    fun getPagerCallback(): PagerCallback = PagerCallback { presenter.a() }

    fun interface PagerCallback {
        fun onPageFinished()
    }
}

/** The dialog's "go to settings" button. */
typealias GoToSettingsListener = OpenSettingsClickListener

/** The dialog's "cancel" button. */
typealias CancelListener = DismissClickListener
