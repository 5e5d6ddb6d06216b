/*
 * Shows the nested toolbar buttons of ExpandButtonState as a grid in a view handed to
 * KeyboardViews. onRelease builds the grid, marks both expanded flags, subscribes onButtonUpdate
 * to every nested button and registers for lifecycle callbacks. onSuspend, also reached by
 * onPress, undoes each of those steps. recyclerView is the shared state: it is null while the menu
 * is closed, which turns grid updates into no-ops.
 */
package keyboard.expand

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsBackend
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.feed.ActionClickListener
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView
import com.qualeren.sdk.MochaSdkException
import com.jalbedor.keyboard.R
import events.AnalyticsEventBuilder as EventFactory

/**
 * Handles the operation of the expanded buttons menu
 */
class ExpandedButtonsPresenter(
    private val expandButton: ExpandButtonState,
    private val theme: ExpandButtonColors,
    private val context: Context,
    private val host: KeyboardViews,
    private val registry: LifecycleObserverRegistry,
    private val keyboardState: Navigator,
    private val expandedButtonScreenState: ExpandedScreenState,
    @JvmField val analytics: AnalyticsBackend,
    @JvmField val keyboardAnalytics: AnalyticsTracker
) : ToolbarHandler, KeyboardLifecycle {

    /**
     * Set only between onRelease and onSuspend; onButtonUpdate and onRefresh skip their view work
     * while it is null.
     */
    private var recyclerView: RecyclerView? = null

    private fun onButtonUpdate() {
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onPause() = Unit
    override fun onResume() = Unit

    /**
     * Undoes onRelease: clears both expanded flags, removes the view, drops the grid, unsubscribes
     * from every nested button and stops lifecycle callbacks.
     */
    override fun onSuspend() {
        expandedButtonScreenState.shown = false
        expandButton.expanded = false
        // Field id 1 is the one ExpandButtonState documents as expanded, so its bindings redraw.
        expandButton.notifyPropertyChanged(1)
        host.hideView()
        recyclerView = null
        expandButton.nestedButtons.forEach {
            it.listeners.remove(::onButtonUpdate)
        }
        registry.removeLifecycleObserver(this)
    }



    override val analyticsScreen: AnalyticsScreen
        get() = AnalyticsScreen.MORE

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onHide() {
    }

    /**
     * With no nested buttons left there is nothing to show, so the navigator is reset instead of
     * drawing an empty grid.
     */
    override fun onRefresh() {
        val buttons = expandButton
        if (buttons.nestedButtons.isEmpty()) {
            keyboardState.reset()
        } else {
            // Remove-then-add relies on bound references to this presenter's onButtonUpdate
            // comparing equal, so repeated refreshes keep one subscription per button.
            buttons.nestedButtons.forEach {
                it.listeners.remove(::onButtonUpdate)
                it.listeners.add(::onButtonUpdate)
            }
            // Rereads the column count from resources and builds a fresh adapter over the current
            // list instead of changing the old one.
            recyclerView?.let { recyclerView ->
                (recyclerView.layoutManager as GridLayoutManager)
                    .setSpanCount(
                        recyclerView.resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count)
                    )
                recyclerView.adapter = ExpandedButtonsAdapter(buttons.nestedButtons)
            }
        }
    }

    override fun onPress() = onSuspend()

    override fun onRelease() {
        val screen = AnalyticsScreen.MORE
        // Reports the MORE screen as shown before the menu is built, adding its type only when it
        // is non-null.
        val event = EventFactory.create(screen, "screen", "ui_screen_shown", 4)
        event.put("name", screen.screenName)
        screen.type?.let { event.put("type", it) }
        analytics.send(event)

        expandButton.expanded = true
        expandButton.notifyPropertyChanged(1)
        expandedButtonScreenState.shown = true



        val view = LayoutInflater.from(context).inflate(R.layout.mocha_expanded_buttons, null, false)

        recyclerView = view.findViewById(R.id.buttons)

        recyclerView!!.let { recyclerView ->
            recyclerView.background = theme.background.backgroundDrawable()
            recyclerView.layoutManager = GridLayoutManager(
                recyclerView.context,
                recyclerView.resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count)
            )
            recyclerView.adapter = ExpandedButtonsAdapter(expandButton.nestedButtons)
        }

        host.showView(view)

        // Subscribed once the view exists, so an update from any button can refresh the grid right
        // away.
        expandButton.nestedButtons.forEach {
            it.listeners.add(::onButtonUpdate)
        }

        registry.addLifecycleObserver(this)
    }

    /**
     * Binds one ExpandedButtonView tile per nested button; the list is fixed at construction, so a
     * changed list needs a new adapter, as onRefresh makes.
     */
    private inner class ExpandedButtonsAdapter(
        private val buttons: List<ToolbarButton>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Every nested button has a tile: a hidden one is laid out disabled (onBindViewHolder).
        override fun getItemCount() = buttons.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
            val buttonView = LayoutInflater.from(context)
                .inflate(R.layout.mocha_expanded_buttons_item, parent, false) as ExpandedButtonView
            return ButtonViewHolder(buttonView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val button = buttons[position]
            val buttonView = (holder as ButtonViewHolder).buttonView

            // The drawable id is read from button.visibility; any failure to resolve it becomes a
            // MochaSdkException naming the id and the button.
            try {
                buttonView.icon = ContextCompat.getDrawable(buttonView.context, button.visibility)
            } catch (e: Exception) {
                throw MochaSdkException(
                    "Could not get icon resource (${button.visibility}) for $button"
                )
            }
            // count is used as a string resource id; 0 leaves the title unset.
            if (button.count != 0) {
                buttonView.title = buttonView.context.getString(button.count)
            }
            buttonView.setUseTint(button.tinted)

            buttonView.setHasNotifications(button.badgeCount > 0)
            buttonView.setOnClickListener(ActionClickListener(1, button, this@ExpandedButtonsPresenter))

            // Hidden buttons keep their tile but can be neither enabled nor clicked.
            val isEnabled = !button.hidden
            buttonView.isEnabled = isEnabled
            buttonView.isClickable = isEnabled
        }

        internal inner class ButtonViewHolder(val buttonView: ExpandedButtonView) : RecyclerView.ViewHolder(buttonView)

    }

}
