package welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.themes.ToolbarClickListener
import com.jalbedor.keyboard.R
import di.ActivationAwareFragment
import onboarding.WelcomePresenter

/**
 * The "enable" page of the activation flow: its button (ToolbarClickListener kind 1) logs
 * "add_keyboard" and opens the input method settings through the ActivationHost.
 */
class WelcomeFragment : Fragment(), ActivationAwareFragment {

  /** Injected by the activation activity's injector before the page is shown. */
  lateinit var presenter: WelcomePresenter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.mocha_activation_add_keyboard_fragment, container, false)
    val keyboardName = getString(R.string.mocha_keyboard_name)
    view.requireViewById<TextView>(R.id.title).text = getString(R.string.mocha_activation_enable_title, keyboardName)
    view.requireViewById<TextView>(R.id.activateStep).text = getString(R.string.mocha_activation_enable_step, keyboardName)
    view.requireViewById<View>(R.id.addButton).setOnClickListener(ToolbarClickListener(this, 1))
    return view
  }

  companion object {
    @JvmField
    val companion: Int = 0
  }
}
