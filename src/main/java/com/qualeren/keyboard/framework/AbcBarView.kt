/*
 * Builds a fixed-height keyboard bar in code: an abc button at the start, a divider, an optional
 * caller-supplied context view and a backspace button at the end, all positioned with
 * ConstraintSet. Theme colours are applied on construction, on window attach and on onHide. The
 * backspace listener, the lifecycle registration and the abc tap all fetch the running MochaIME
 * through ImeHolder, so creating or attaching the view outside the IME throws. An abc tap logs an
 * analytics event for the current page, then resets the navigator.
 */
package com.qualeren.keyboard.framework

import analytics.AnalyticsEvent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import com.jalbedor.keyboard.R
import app.di2.AppDependencies
import ime.ImeHolder
import di.providers.ActiveItemStyles
import app.keyboard.ui2.KeyboardLifecycle

class AbcBarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, -1), KeyboardLifecycle {

    private fun getStyles(): ActiveItemStyles {
        return AppDependencies.ServiceHolder.instance.getGeneralStorage()
    }

    /**
     * Rereads ImeHolder.instance on every call instead of caching it. A null or non-MochaIME
     * holder throws, which is why this view only works inside the running IME.
     */
    private fun getMochaIme(): MochaIME {
        return ImeHolder.instance as? MochaIME ?: throw RuntimeException("IME " +
            "is destroyed\nThis view depends on MochaIME, can't be used simply in activity/fragment")
    }

    private val abcButton: ImageButton
    private val divider: View
    private val backspaceButton: ImageButton

    init {
        val verticalPadding =
            resources.getDimensionPixelSize(R.dimen.mocha_abc_bar_padding_vertical)
        setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)

        val abcBtn = ImageButton(context)
        abcBtn.layoutParams = generateDefaultLayoutParams().apply {
            width = LayoutParams.WRAP_CONTENT
            height = resources
                .getDimensionPixelSize(R.dimen.mocha_bottom_navigation_button_height)
            marginStart = resources
                .getDimensionPixelSize(R.dimen.mocha_bottom_navigation_padding_horizontal)
        }
        abcBtn.background = ColorDrawable(Color.TRANSPARENT)
        // ConstraintSet addresses children by id, so each child gets a unique generated id before
        // the constraints are built.
        abcBtn.id = View.generateViewId()
        abcBtn.setImageResource(R.drawable.mocha_keyboard_emoji_abc)
        abcBtn.contentDescription = context.getString(R.string.mocha_abc_label)
        abcBtn.setOnClickListener { handleAbcClick(this) }
        addView(abcBtn)
        abcButton = abcBtn

        val abcLine = View(context)
        abcLine.visibility = View.GONE
        abcLine.layoutParams = generateDefaultLayoutParams().apply {
            width = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_width)
            height = resources
                .getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_height)
            marginStart = resources
                .getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_start_margin)
        }
        abcLine.id = View.generateViewId()
        addView(abcLine)
        divider = abcLine

        val backspaceBtn = ImageButton(context)
        // Starts GONE, and no code in this class shows it; callers reach it through getBackspace.
        backspaceBtn.visibility = View.GONE
        backspaceBtn.layoutParams = generateDefaultLayoutParams().apply {
            width = LayoutParams.WRAP_CONTENT
            height = resources
                .getDimensionPixelSize(R.dimen.mocha_bottom_navigation_button_height)
        }
        backspaceBtn.background = null
        backspaceBtn.id = View.generateViewId()
        backspaceBtn.setImageResource(R.drawable.mocha_keyboard_theme_default_backspace)
        backspaceBtn.setOnTouchListener(DeleteKeyOnTouchListener(context).also { it.setMochaIME(getMochaIme()) })
        addView(backspaceBtn)
        backspaceButton = backspaceBtn

        ConstraintSet().let {
            // clone copies the children's current layout params, so applyTo keeps their sizes and
            // margins and only adds these links: abc centred vertically at the start, the divider
            // after abc, and backspace at the end.
            it.clone(this)

            it.connect(abcButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            it.connect(abcButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            it.connect(abcButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

            it.connect(divider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            it.connect(
                divider.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            it.connect(divider.id, ConstraintSet.START, abcButton.id, ConstraintSet.END)

            it.connect(
                backspaceButton.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            it.connect(
                backspaceButton.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            it.connect(backspaceButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            it.applyTo(this)
        }
        applyStyles()
    }

    fun getBackspace(): ImageButton {
        return backspaceButton
    }

    override fun onHide() {
        applyStyles()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyStyles()
        // Registers only while attached. onDetachedFromWindow removes the observer before calling
        // super, so a detached view gets no lifecycle callbacks.
        getMochaIme().lifecycleOwner.addLifecycleObserver(this)
    }

    override fun onDetachedFromWindow() {
        getMochaIme().lifecycleOwner.removeLifecycleObserver(this)
        super.onDetachedFromWindow()
    }

    override fun onSuspend() {
    }

    override fun onResume() {
    }

    override fun onRefresh() {
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width takes the offered size whatever its mode, and height is always
        // mocha_abc_bar_height, so a height set by the parent has no effect. For example, AT_MOST
        // 1080 becomes EXACTLY 1080.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.mocha_abc_bar_height),
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Puts the caller's view in the space after the divider. Passing the current view does
     * nothing, and null removes it. A new view replaces the old one, gets an id if it has none,
     * and gets 0x0 params, which ConstraintLayout treats as match-constraint. It then stretches
     * from the divider to the backspace button if that is visible, or to the parent end otherwise.
     * This choice is fixed at call time and is not redone if backspace visibility changes later.
     */
    fun setContextView(value: View?) {
        if (value == contextView) return
        if (value == null) {
            contextView?.let { removeView(it) }
        } else {
            contextView?.let { removeView(it) }
            if (value.id == View.NO_ID) value.id = View.generateViewId()
            value.layoutParams = ConstraintLayout.LayoutParams(0, 0)
            addView(value)
        }

        contextView = value

        // INVISIBLE rather than GONE, so with no context view the divider still keeps its width
        // after the abc button.
        divider.visibility = View.INVISIBLE

        contextView?.let { contextView ->
            val id = contextView.id

            divider.visibility = View.VISIBLE

            val constraints = ConstraintSet().apply {
                clone(this@AbcBarView)
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.START, divider.id, ConstraintSet.END)

                if (backspaceButton.visibility == View.VISIBLE) {
                    connect(id, ConstraintSet.END, backspaceButton.id, ConstraintSet.START)
                } else {
                    connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }
            constraints.applyTo(this)
        }
    }

    private fun updateBackground() {
        background = ColorDrawable(getStyles().theme.getColorScheme().getBackgroundColor())
    }

    /**
     * Reads the styles anew on each call, so theme changes appear at the next construction, attach
     * or onHide. Both icons take the text colour, and the divider takes the active-item colour.
     */
    private fun applyStyles() {
        updateBackground()
        backspaceButton.imageTintList =
            ColorStateList.valueOf(getStyles().theme.getColorScheme().getTextColor())
        abcButton.imageTintList =
            ColorStateList.valueOf(getStyles().theme.getColorScheme().getTextColor())
        divider.setBackgroundColor(getStyles().activeItemColor())
    }

    /**
     * Initialised after init in declaration order. init never touches it, so it stays null until
     * the first setContextView.
     */
    private var contextView: View? = null

    companion object {
        /**
         * The current page may be null, and the tap is logged only when the page and its analytics
         * are both non-null. The navigator reset runs either way.
         */
        private fun handleAbcClick(abcBarView: AbcBarView) {
            val handler = abcBarView
                .getMochaIme()
                .navigator
                .getCurrentPage()
            handler?.analytics?.let { analytics ->
                AppDependencies.ServiceHolder.instance.getLogger().logEvent(
                    AnalyticsEvent.EventFactory.buttonTapped("abc", analytics)
                )
            }
            abcBarView.getMochaIme().navigator.reset()
        }
    }
}
