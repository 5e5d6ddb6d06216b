package fragments

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalbedor.keyboard.R

/**
 * Static helpers the generated providers and the screens share: the null checks of the injection
 * code and the fragment swap of the companion app's screens.
 */
object FragmentTransactions {

    /** A provider handed out null where a value was promised. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** A component's dependency handed out null where a value was promised. */
    @JvmStatic
    fun <T> checkNotNullProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

    /** The host context of a component must be there before themes are resolved against it. */
    @JvmStatic
    fun prepare(context: Context?): Context = checkNotNull(context)

    /**
     * Shows [fragment] in the screen's fragment container in place of the current one; with
     * [addToBackStack] back returns to the previous fragment.
     */
    @JvmStatic
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commitAllowingStateLoss()
    }
}
