package app.keyboard.ui2

import android.content.Context
import app.util.ComponentProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Shows on a toolbar button how many of the ids bound to it (packs, themes, entries) are new. The
 * ids already shown are kept per key in shared preferences and recorded when the keyboard hides;
 * the first ids ever bound under a key count as seen.
 */
class ButtonNotificationCountHandler(
    lifecycleOwner: LifecycleObserverRegistry,
    private val schedulers: ComponentProvider,
    context: Context,
) {
    private val preferences = context.getSharedPreferences("button_notification_counts", Context.MODE_PRIVATE)
    private val disposables = CompositeDisposable()
    private val scope = MainScope()
    private val shown = HashMap<String, Set<String>>()

    init {
        lifecycleOwner.addLifecycleObserver(object : KeyboardLifecycle {
            override fun onResume() = Unit
            override fun onPause() = Unit
            override fun onStart() = Unit
            override fun onStop() = Unit
            override fun onRefresh() = Unit
            override fun onHide() {
                val editor = preferences.edit()
                shown.forEach { (id, ids) -> editor.putStringSet(id, ids) }
                editor.apply()
            }
            override fun onDestroy() {
                disposables.clear()
                scope.cancel()
            }
        })
    }

    fun bind(id: String, button: ToolbarButton, ids: Single<Set<String>>) {
        disposables.add(ids.subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ show(id, button, it) }, { }))
    }

    fun bind(id: String, button: ToolbarButton, ids: Flow<Set<String>>) {
        scope.launch { ids.collect { show(id, button, it) } }
    }

    private fun show(id: String, button: ToolbarButton, ids: Set<String>) {
        val seen = preferences.getStringSet(id, null)
        if (seen == null) {
            preferences.edit().putStringSet(id, ids).apply()
        }
        shown[id] = ids
        button.setNotificationCount(ids.count { seen != null && it !in seen })
    }
}
