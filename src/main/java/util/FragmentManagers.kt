package util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalbedor.keyboard.R

/** Shows [fragment] in the activity's fragment container, on the back stack when asked. */
fun FragmentManager.replace(fragment: Fragment, shouldAddToBackStack: Boolean) {
    beginTransaction().apply {
        replace(R.id.fragment_container, fragment)
        if (shouldAddToBackStack) addToBackStack(null)
    }.commit()
}
