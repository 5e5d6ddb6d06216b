/*
 * Shows the collect-data activation screen and wires its two buttons. It defers to the presenter
 * only when no CollectDataListener has been set. With no listener, onViewCreated logs the
 * screen-shown event and stores the fragment in the presenter. Each onResume then routes to an
 * ActivationPageNavigator by keyboard state and records whether the device is on cellular data.
 * The binding exists only between onCreateView and onDestroyView.
 */
package app.activation3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import di.ActivationAwareFragment
import analytics.AnalyticsBackend
import analytics.AnalyticsScreen
import events.AnalyticsEventBuilder
import app.activation2.ActivationPageNavigator
import app.activation2.KeyboardEnabledChecker
import clicks.IndexedClickListener
import util.DeviceUtils
import fallback.FallbackChecker
import com.google.android.gms.internal.ads.we0
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationCollectDataFragmentBinding
import com.jalbedor.keyboard.R

class CollectDataFragment : Fragment(), ActivationAwareFragment {

    interface CollectDataListener {
        fun onAccept()
        fun onRefuse()
    }

    /**
     * Must be assigned before onViewCreated or onResume runs while listener is null, because both
     * read it then and an unassigned lateinit throws.
     */
    lateinit var presenter: we0

    var binding: MochaActivationCollectDataFragmentBinding? = null

    /**
     * Checked in onViewCreated, in each onResume and on each first-button click; the fragment
     * never assigns it, so the host must set it before these run.
     */
    var listener: CollectDataListener? = null

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.mocha_activation_collect_data_fragment, container, false)
        val binding = MochaActivationCollectDataFragmentBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // a listener set by the host takes over the presenter's navigation
        if (listener == null) {
            with(presenter) {
                // When fallback is auto-enabled the navigator is skipped, but the cellular-data
                // value below is still refreshed.
                if (!(f as FallbackChecker).isFallbackAutoEnabled(null)) {
                    val keyboardEnabledChecker = c as KeyboardEnabledChecker
                    val pageNavigator = b as ActivationPageNavigator
                    // Checks go from most to least complete; for example, a keyboard that is
                    // enabled but not selected reaches onKeyboardEnabled.
                    if (keyboardEnabledChecker.isKeyboardSelectedAndEnabled()) {
                        pageNavigator.onKeyboardSelected()
                    } else if (keyboardEnabledChecker.isKeyboardEnabled()) {
                        pageNavigator.onKeyboardEnabled()
                    } else {
                        pageNavigator.onKeyboardDisabled()
                    }
                }

                g = DeviceUtils.isOnCellularData(d as Context)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // a listener set by the host takes over the presenter's analytics
        if (listener == null) {
            val analyticsBackend = presenter.a as AnalyticsBackend
            val screen = AnalyticsScreen.COLLECT_DATA
            val event = AnalyticsEventBuilder.build(screen, "screen", "ui_screen_shown", 4)
            event.addParam("name", screen.screenName)
            screen.type?.let { event.addParam("type", it) }
            analyticsBackend.logEvent(event)
            presenter.h = this
        }

        // The first button goes through ClickDispatcher action 0, which calls listener.onRefuse
        // or, when there is no listener, the presenter.
        binding?.let { binding ->
            binding.firstButton.setOnClickListener(ClickDispatcher(this, DEFAULT_TYPE))
            binding.secondButton.setOnClickListener(IndexedClickListener(this, 1))
        }
    }
}
