/*
 * Lays out the keyboard toolbar inside one ConstraintLayout: a suggestions switcher button, a
 * suggestion strip, a clipboard title and a row of toolbar buttons chained start to end. Assigning
 * state picks which of these show and re-constrains them, taking both view direction and subtype
 * language into account. setButtons turns ToolbarButton objects into views and, with the
 * more-button flag on, moves overflow buttons behind an expand button, recursing at most once to
 * fit the screen width. Each shown button's onClickListener is replaced by a refresher that
 * refreshToolbar and the CutItem state run to sync its view. setMochaToolbar, expandButton and
 * expandedButtonScreenState must be set before the view detaches or refreshes.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.activation4.ViewClickListener
import analytics.AnalyticsScreen
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaToolbarButtonExpandBinding
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import com.jalbedor.keyboard.R
import app.di2.AppDependencies
import events.AnalyticsEventBuilder
import keyboard.expand.ExpandButtonState
import keyboard.expand.ExpandedScreenState
import app.feed.ButtonClickListener
import app.feed.ToolbarClickListener
import flags.ToolbarFlags
import home.SearchActionClickListener
import home.ToolbarActionClickListener
import ime.ImeHolder
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ReturnButton
import app.keyboard.ui2.Toolbar2
import app.keyboard.ui2.ToolbarButton
import kotlin.math.round
import app.toolbar.ClickDispatcher
import app.toolbar.ToolbarBackground
import app.toolbar.TooltipShowAction
import app.toolbar.TransitionAnimator

internal class ToolbarView(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs) {

  /**
   * Assigned by setMochaToolbar; onDetachedFromWindow reads it, so detaching before that call
   * throws UninitializedPropertyAccessException.
   */
  lateinit var navigator: Navigator
  /**
   * Assigned by setMochaToolbar and read back through lifecycleOwner.
   */
  lateinit var keyboardState: LifecycleObserverRegistry

  /** Show the second view in the switcher if 'true', otherwise show the first */
  var switcherShowsSecond: Boolean = false

  /** Invoked when switcher is pressed */
  lateinit var onSwitcherButtonPressed: () -> Unit

  var onClipboardClicked: (() -> Unit)? = null

  lateinit var onExpandPressed: () -> Unit

  /**
   * Supplies the colours, pressed colours, background layers and drawable context used below.
   */
  internal val theme: ToolbarBackground = AppDependencies.component.fontLoader

  // Full width when the more button is enabled, otherwise wrap the buttons
  private val layout = ConstraintLayout(context).apply {
    layoutParams = ViewGroup.LayoutParams(
      if (ToolbarFlags.moreButtonEnabled) ViewGroup.LayoutParams.MATCH_PARENT
      else ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
  }.also(::addView)

  /**
   * Inflated unattached so it can get a generated id before being added; its end is pinned to the
   * parent's end here, and the state setter attaches its start.
   */
  val suggestionsView: SuggestionStripView = (LayoutInflater.from(context)
    .inflate(R.layout.mocha_suggestions, layout, false) as SuggestionStripView)
    .apply {
      // ConstraintSet addresses views only by id, so each view constrained in this class gets a
      // generated one.
      id = View.generateViewId()
    }.also { layout.addView(it) }
    .also { stripView ->
      ConstraintSet().apply {
        // Cloning copies the layout's current constraints, so the single connect below adds to
        // them instead of starting this view from an empty set.
        clone(layout)
        connect(stripView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        applyTo(layout)
      }
      stripView.setGarmeRiaTooltipButtonOnClickListener(TooltipShowAction(this))
    }

  /**
   * Title shown only in the ClipboardItem state; its text comes from that item, its icon and text
   * take theme.itemCount as colour, and its constraints are set wholly by the state setter.
   */
  private val titleView: TextView = (LayoutInflater.from(context)
    .inflate(R.layout.mocha_toolbar_clipboard, layout, false) as TextView)
    .apply {
      id = View.generateViewId()
      setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, R.drawable.mocha_toolbar_clipboard)?.apply {
          setTint(theme.itemCount)
        },
        null,
        null,
        null
      )
      setOnClickListener(ToolbarActionClickListener(this@ToolbarView, 1))
      setTextColor(theme.itemCount)
    }.also { layout.addView(it) }

  /**
   * Held as one instance so onDetachedFromWindow removes the same listener that setMochaToolbar
   * added.
   */
  private val navigationListener = TransitionAnimator(this)

  /**
   * Fixed at the parent's start, top and bottom; vertical padding comes from a dimension while
   * horizontal padding stays as inflated. Its icon is set in refreshToolbar.
   */
  private val switcherButton: ButtonView = createButton(layout).apply {

    val verticalPadding = layout.context.resources
      .getDimensionPixelSize(R.dimen.mocha_toolbar_button_switcher_padding_vertical)

    setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)

    id = View.generateViewId()
  }.also { view ->
    layout.addView(view)
    view.setOnClickListener(SearchActionClickListener(this, 2))
    ConstraintSet().apply {
      clone(layout)
      connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
      connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
      connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
      applyTo(layout)
    }
  }

  /**
   * Which content the toolbar shows. The initial UndoItem does not pass through the setter, and
   * assigning it later reaches only the else branch and the background rebuild.
   */
  var state: Toolbar2.ToolbarItem = Toolbar2.ToolbarItem.UndoItem
    set(value) {
      // An unchanged value is ignored, except ClipboardItem, which is re-applied on each
      // assignment so a new title text takes effect and the screen event is logged again.
      if (field != value || value is Toolbar2.ToolbarItem.ClipboardItem) {
        field = value
        // rtl is the view's layout direction; contains tells whether the current subtype's
        // language is in the RTL locale list. The two are combined with xor below.
        val rtl = context.resources.configuration.layoutDirection == LAYOUT_DIRECTION_RTL
        // The subtype is refreshed before it is read, so the language check uses the refreshed
        // value.
        val subtype = RichInputMethodManager.getInstance()
          .apply { refreshSubtype() }
          .currentSubtype()

        val contains = LocaleUtils.getRtlLocales().contains(subtype.locale.language)

        val constraintLayout = layout
        val switcherButton = switcherButton
        val clipboardTitleView = titleView
        val suggestions = suggestionsView

        when (value) {
          // Switcher plus suggestion strip; the toolbar buttons are hidden.
          Toolbar2.ToolbarItem.RedoItem -> {
            switcherButton.visibility = View.VISIBLE
            suggestions.visibility = View.VISIBLE
            clipboardTitleView.visibility = View.GONE

            ConstraintSet().apply {

              clone(constraintLayout)

              //For RTL layout
              if (contains xor rtl) {
                // When exactly one of rtl and contains is true, the strip spans from the parent's
                // start to the switcher's start; when both or neither are, it spans from the
                // switcher's end to the parent's end. For example an RTL-listed language on an LTR
                // view gives contains=true, rtl=false, so this branch.
                connect(suggestions.id, ConstraintSet.END, switcherButton.id, ConstraintSet.START)
                connect(suggestions.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
              } else {
                connect(suggestions.id, ConstraintSet.START, switcherButton.id, ConstraintSet.END)
                connect(suggestions.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
              }

              applyTo(constraintLayout)
            }

            buttonViews.forEach { it.visibility = View.GONE }
          }

          // Buttons only: the strip is hidden and cleared.
          Toolbar2.ToolbarItem.CutItem -> {
            switcherButton.visibility = View.GONE
            suggestions.visibility = View.GONE
            suggestionsView.clear()
            clipboardTitleView.visibility = View.GONE

            buttonViews.forEach { it.visibility = View.VISIBLE }
            // field already holds CutItem here, so each refresher installed by createButtonView
            // now also applies its button's visible flag to the view's or switcher's visibility.
            visibleButtons.forEach { it.onClickListener?.invoke() }
          }

          // Suggestion strip alone, with no switcher or buttons.
          Toolbar2.ToolbarItem.PasteItem -> {
            switcherButton.visibility = View.GONE
            suggestions.visibility = View.VISIBLE
            buttonViews.forEach { it.visibility = View.GONE }
            clipboardTitleView.visibility = View.GONE

            ConstraintSet().apply {
              clone(constraintLayout)

              // Only the start is reconnected; the end keeps whatever constraint the cloned set
              // already holds.
              connect(suggestions.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
              applyTo(constraintLayout)
            }
          }

          is Toolbar2.ToolbarItem.ClipboardItem -> {
            // Each ClipboardItem assignment logs a screen-shown event for the clipboard
            // suggestions screen, with its name and, when present, its type.
            val logger = AppDependencies.component.logger
            val screen = AnalyticsScreen.CLIPBOARD_SUGGESTIONS
            val event = AnalyticsEventBuilder.build(screen, "screen", "ui_screen_shown")
            event.addParam("name", screen.screenName)
            screen.type?.let { event.addParam("type", it) }
            logger.logEvent(event)

            // Switcher plus clipboard title, laid out like the strip in RedoItem.
            switcherButton.visibility = View.VISIBLE
            clipboardTitleView.visibility = View.VISIBLE
            buttonViews.forEach { it.visibility = View.GONE }
            suggestions.visibility = View.GONE
            clipboardTitleView.text = value.text
            ConstraintSet().apply {
              clone(constraintLayout)

              //For RTL layout
              if (contains xor rtl) {
                // Same xor rule as for the strip in RedoItem, applied to the title.
                connect(clipboardTitleView.id, ConstraintSet.END, switcherButton.id, ConstraintSet.START)
                connect(clipboardTitleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
              } else {
                connect(clipboardTitleView.id, ConstraintSet.START, switcherButton.id, ConstraintSet.END)
                connect(clipboardTitleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
              }

              applyTo(constraintLayout)
            }
          }

          else -> {}
        }

        // Rebuilt from the theme after each accepted change.
        background = when (field) {
          Toolbar2.ToolbarItem.CutItem -> theme.buildLayerDrawable()
          else -> theme.buildLayerDrawable()
        }
      }
    }

  init {
    isHorizontalScrollBarEnabled = false
  }

  /**
   * Matched top to bottom: an activated view gets the primary colour, a disabled one the faded
   * secondary colour, anything else the plain secondary colour. createButtonView maps enabled to
   * activated and hidden to disabled.
   */
  private fun getButtonTint() = ColorStateList(
    arrayOf(
      intArrayOf(android.R.attr.state_activated),
      intArrayOf(-android.R.attr.state_enabled),
      intArrayOf()
    ),
    intArrayOf(
      theme.state.primaryColor,
      theme.state.secondaryColor.run {
        // Keeps 30% of the secondary colour's alpha, truncated: alpha 255 gives 76.5, then 76.
        val alpha = (Color.alpha(this) * 30 * 0.01f).toInt()
        ColorUtils.setAlphaComponent(this, alpha)
      },
      theme.state.secondaryColor
    )
  )

  /**
   * Views of the button row in chain order; a ViewSwitcher may come first and, with overflow, the
   * expand button last. They are removed from the layout on the next rebuild and drive the padding
   * maths.
   */
  internal var buttonViews: List<View> = emptyList()
    set(value) {
      field = value
    }
  /**
   * Buttons that have views; refreshToolbar runs their refreshers.
   */
  private var visibleButtons: List<ToolbarButton> = listOf()
  /**
   * Overflow buttons behind the expand button; empty while the more-button flag is off. They
   * decide the expand button's icon, expanded flag and dot.
   */
  private var hiddenButtons: List<ToolbarButton> = listOf()
  /**
   * Full list from the last setButtons call, null before it; onConfigurationChanged rebuilds from
   * it.
   */
  private var buttons: List<ToolbarButton>? = null
  /**
   * Expand button view from the last rebuild that had overflow; updateExpandButtonState updates it
   * when set.
   */
  private var expandButtonView: ButtonView? = null
  /**
   * expandButton and expandedButtonScreenState must be assigned before setButtons or
   * refreshToolbar, since refreshToolbar always calls updateExpandButtonState, which reads both.
   */
  lateinit var expandButton: ExpandButtonState
  lateinit var expandedButtonScreenState: ExpandedScreenState

  /**
   * Flag-off path: every button gets a view, the views are chained, spare width is spread as
   * padding and the toolbar is refreshed; hiddenButtons is left as it was.
   */
  private fun setButtonsWithoutMoreButton(buttons: List<ToolbarButton>) {
    // Clean old buttons so we don't end up with duplicates
    buttonViews.forEach { view ->
      layout.removeView(view)
    }
    this.buttons = buttons
    this.visibleButtons = buttons

    val views: List<View> = buttons
      .mapIndexed { i, button ->  createButtonView(i, button) }
      .fold(mutableListOf()) { acc, view ->
        acc.add(view)
        acc
      }

    // Chains the views: each is pinned to the parent's top and bottom, the first starts at the
    // parent's start and each later one at the previous view's end. For A, B, C: A.start to
    // parent.start, B.start to A.end, C.start to B.end.
    ConstraintSet().apply {
      clone(layout)
      views.forEachIndexed { i, view ->

        val prevView = views.getOrNull(i - 1)

        connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        when {
          prevView != null -> connect(
            view.id,
            ConstraintSet.START,
            prevView.id,
            ConstraintSet.END
          )

          else -> connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }
      }

      applyTo(layout)
    }

    // Assigned before adjustButtonPadding, which divides by buttonViews.size and pads these views.
    buttonViews = views.toList()
    adjustButtonPadding()
    refreshToolbar()

    // refresh switcher
    (buttonViews.firstOrNull() as? ViewSwitcher)?.apply {
      // A new switcher starts on child 0, so switcherShowsSecond is applied again: true selects
      // the keyboard button.
      displayedChild = if (switcherShowsSecond) 1 else 0
    }
  }

  /**
   * Increase button's padding to fill available space
   */
  fun adjustButtonPadding() {

    // Measure children width, if we haven't measure yet
    if (measuredWidth == 0) {
      // An unspecified width spec lets the toolbar report its content's natural width at the
      // toolbar's exact height; this runs only while measuredWidth is still 0.
      val horizontalMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
      val targetHeight = layout.context.resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height)
      val verticalMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
      measure(horizontalMeasureSpec, verticalMeasureSpec)
    }

    // Width of the whole display, not of this view's parent.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val maximumPadding =
      resources.getDimension(R.dimen.mocha_toolbar_button_padding_horizontal_max)
    // Spare width split into a left and right share per button. Example: 1080 px screen, 780 px
    // content, 5 views gives 300 / 5 / 2 = 30 px each side. With no views the quotient is infinite
    // or NaN, and each branch then loops over an empty list.
    val evenlyDistributedPadding =
      (screenWidth - measuredWidth).toFloat() / buttonViews.size / 2

    // Content already wider than the screen: padding is left unchanged.
    if (evenlyDistributedPadding < 0) {
      return
    } else if (evenlyDistributedPadding > maximumPadding) {
      // Too much spare width: each button's horizontal padding is set to a fixed fallback instead,
      // and the switcher keeps its own.
      val horizontalFallback = layout.context.resources
        .getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal_fallback)

      buttonViews.forEach { view ->
        if (view is ViewSwitcher) return@forEach // ignore
        view.setPadding(
          horizontalFallback,
          view.paddingTop,
          horizontalFallback,
          view.paddingBottom
        )


      }
    } else {
      // Within range: the rounded share is added to each view's current horizontal padding, the
      // switcher included.
      val padding = round(evenlyDistributedPadding).toInt()
      buttonViews.forEach { view ->
        view.setPadding(
          padding + view.paddingLeft,
          view.paddingTop,
          padding + view.paddingRight,
          view.paddingBottom
        )
      }
    }
  }

  /**
   * Inflated unattached with the parent's layout params; the caller adds it.
   */
  fun createButton(parent: ViewGroup) = LayoutInflater.from(context)
    .inflate(R.layout.mocha_toolbar_button, parent, false) as ButtonView

  /**
   * Creates the view for [button]. A [ReturnButton] at [index] 0 is wrapped in a switcher
   * together with a keyboard button.
   */
  fun createButtonView(index: Int, button: ToolbarButton): View {
    // A ReturnButton anywhere but index 0 throws IllegalStateException.
    check(!(button is ReturnButton && index != 0)) {
      "ReturnButton (${button.javaClass.simpleName}) should occupy first position"
    }

    // Child 0 is the return button, child 1 a keyboard button; displayedChild selects between
    // them.
    val view = if (index == 0 && button is ReturnButton) {
      ViewSwitcher(context).apply {
        id = View.generateViewId()

        val view1 = createButton(this).apply {
          contentDescription = button.label
          setOnClickListener(ToolbarClickListener(1, this@ToolbarView, button))
          setGetPressedBackgroundColor {
            theme.state.pressedBackgroundColor
          }
        }.also {
          // The button's onClickListener slot holds this updater, which refreshToolbar and the
          // CutItem state invoke to resync the view; it does not handle taps.
          val updater = ButtonStateUpdater(it, button, this@ToolbarView, this)
          updater.invoke()
          button.onClickListener = updater
        }
        view1.scaleType = ImageView.ScaleType.FIT_CENTER
        val verticalPadding: Int = view1.resources
          .getDimensionPixelSize(R.dimen.mocha_toolbar_first_button_padding)
        view1.setPadding(view1.paddingLeft, verticalPadding, view1.paddingRight, verticalPadding)
        addView(view1, FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        ).also { it.gravity = Gravity.CENTER })

        // Not bound to any ToolbarButton; refreshToolbar tints it.
        val view2 = createButton(this)
        view2.setImageResource(R.drawable.mocha_toolbar_keyboard)
        view2.contentDescription = context.getString(R.string.mocha_toolbar_keyboard_label)
        view2.setOnClickListener(ClickDispatcher(this@ToolbarView, 0))
        addView(view2)
      }

    } else {
      // Plain button: hasBackButton swaps its icon for the back icon, and taps go to
      // ButtonClickListener.
      createButton(layout).apply {

        id = View.generateViewId()
        contentDescription = button.label

        if (button.hasBackButton) {
          this.setImageDrawable(
            ContextCompat.getDrawable(
              theme.context,
              R.drawable.mocha_keyboard_toolbar_back_icon
            )!!
          )
        } else {
          this.setImageResource(button.iconResId)
        }

        setOnClickListener(ButtonClickListener(1, button, this@ToolbarView))
        setGetPressedBackgroundColor {
          theme.state.pressedBackgroundColor
        }

        // Refresher for this view, doing what ButtonStateUpdater does but on the view itself, and
        // also choosing its icon from hasBackButton.
        val listener = { ->
          setHasNotification(button.badgeCount > 0)
          isActivated = button.enabled
          isEnabled = !button.hidden

          if (this@ToolbarView.state == Toolbar2.ToolbarItem.CutItem) {
            // Only in CutItem is visibility taken from button.visible; in the other states the
            // GONE set by the state setter stays.
            visibility = if (button.visible) View.VISIBLE else View.GONE
          }

          setButtonTint(this@apply, button.tinted)

          isClickable = !button.hidden && (!button.enabled || button.hasBackButton)

          if (button.hasBackButton) {
            this.setImageDrawable(
              ContextCompat.getDrawable(
                theme.context,
                R.drawable.mocha_keyboard_toolbar_back_icon
              )!!
            )
          } else {
            this.setImageResource(button.iconResId)
          }

          Unit
        }

        // Applied once now, then stored so later refreshes repeat it.
        listener()
        button.onClickListener = listener
      }
    }

    // The switcher or plain button is added here, since createButton inflates without attaching.
    layout.addView(view)
    return view
  }

  /**
   * Re-applies the theme to the background, switcher icon, each visible button, the strip and the
   * expand button, then tints the switcher's keyboard child. setButtons and onThemeUpdated call
   * it.
   */
  fun refreshToolbar() {
    background = when (state) {
      Toolbar2.ToolbarItem.CutItem -> theme.buildLayerDrawable()
      else -> theme.buildLayerDrawable()
    }

    val color = theme.state.secondaryColor

    ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_suggestions_switcher)!!
      .apply {
        // A colour int of 0, fully transparent, leaves the drawable's own colours.
        if (color != 0) setTint(color)
      }.also { switcherButton.setImageDrawable(it) }

    val listeners = visibleButtons.toList()
    for (button in listeners) {
      // Each is the refresher stored by createButtonView, re-reading the button's badge, enabled,
      // hidden and visible flags.
      button.onClickListener?.invoke()
    }

    suggestionsView.refresh()
    updateExpandButtonState()

    (buttonViews.firstOrNull() as? ViewSwitcher)?.apply {
      val secondView = getChildAt(1) as? ButtonView
      // The keyboard child has no refresher, so it is always tinted here.
      secondView?.apply { setButtonTint(this, true) }
    }
  }

  /**
   * When [maxVisibleButtons] is [Int.MAX_VALUE] the number of visible buttons is calculated
   * from the screen width.
   */
  fun setButtons(
    buttons: List<ToolbarButton>,
    maxVisibleButtons: Int,
    buttonHorizontalPadding: Int = 0
  ) {
    // Flag off: maxVisibleButtons and buttonHorizontalPadding are ignored and every button gets a
    // view.
    if (!ToolbarFlags.moreButtonEnabled) {
      setButtonsWithoutMoreButton(buttons)
      return
    }

    // Clean old buttons so we don't end up with duplicates
    buttonViews.forEach { view ->
      layout.removeView(view)
    }

    val visibleButtonsList: List<ToolbarButton>
    val hiddenButtons: List<ToolbarButton>

    // Example: 7 buttons with maxVisibleButtons 5 shows the first 4 and hides the last 3 (7 - 5 +
    // 1), so 4 views plus the expand button fill 5 slots. With Int.MAX_VALUE this branch is never
    // taken; a limit below 1 with a non-empty list makes take throw IllegalArgumentException.
    if (buttons.size > maxVisibleButtons) {
      // Always show [maxVisibleButtons] - 1 buttons,
      // so there is space for the expand button
      visibleButtonsList = buttons.take(maxVisibleButtons - 1)
      hiddenButtons = buttons.takeLast(buttons.size - maxVisibleButtons + 1)
    } else {
      visibleButtonsList = buttons
      hiddenButtons = emptyList()
    }
    this.visibleButtons = visibleButtonsList
    // The expand button's state object receives the overflow list.
    expandButton.nestedButtons = hiddenButtons

    this.buttons = buttons
    this.hiddenButtons = hiddenButtons

    // buttonHorizontalPadding is added on both sides of every visible view.
    val views: MutableList<View> = visibleButtonsList
      .mapIndexed { i, button ->
        createButtonView(i, button).apply {
          setPadding(
            buttonHorizontalPadding + paddingLeft,
            paddingTop,
            buttonHorizontalPadding + paddingRight,
            paddingBottom
          )
        }
      }
      .toMutableList()

    if (hiddenButtons.isNotEmpty()) {
      // Inflated through its binding, whose state variable is expandButton.
      val button = MochaToolbarButtonExpandBinding.inflate(
        LayoutInflater.from(context),
        layout,
        false
      ).apply {
        state = expandButton
      }.button

      button.id = View.generateViewId()
      button.setOnClickListener(ViewClickListener(this, 1))
      views.add(button)

      // Save view so its state can be updated
      expandButtonView = button

      button.setPadding(
        buttonHorizontalPadding + button.paddingLeft,
        button.paddingTop,
        buttonHorizontalPadding + button.paddingRight,
        button.paddingBottom
      )
      button.setGetPressedBackgroundColor { theme.state.pressedBackgroundColor }
      layout.addView(button)
      // Overflow buttons get no view; their onClickListener slot instead refreshes the expand
      // button, so a change to one shows there.
      hiddenButtons.forEach { it.onClickListener = ExpandStateUpdater(this) }

      updateExpandButtonState()
    }

    // Same chain as in setButtonsWithoutMoreButton, with the expand button last.
    ConstraintSet().apply {
      clone(layout)
      views.forEachIndexed { i, view ->

        val prevView = views.getOrNull(i - 1)

        connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        when {
          prevView != null -> connect(
            view.id,
            ConstraintSet.START,
            prevView.id,
            ConstraintSet.END
          )

          else -> connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }
      }

      applyTo(layout)
    }

    buttonViews = views.toList()

    // Auto-fit pass: no split happened above, so every button has a view; they are measured and,
    // if too wide, the row is rebuilt with a fitted maxVisibleButtons.
    if (maxVisibleButtons == Int.MAX_VALUE) {
      val horizontalMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
      val targetHeight = layout.context.resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height)
      val verticalMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
      measure(horizontalMeasureSpec, verticalMeasureSpec)
      val screenWidth = Resources.getSystem().displayMetrics.widthPixels

      if (screenWidth < measuredWidth) {
        val sidePadding = layout.context.resources
          .getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal)
        val verticalPadding = layout.context.resources
          .getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_vertical)
        val drawable: Drawable = ContextCompat
          .getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_expand_icon)!!

        // Expected expand button width: the icon scaled to the padded-in height plus padding on
        // both sides. Example: measuredHeight 120 and vertical padding 20 give height 80; a 24 by
        // 24 icon scales to 80, and side padding 16 gives 16 * 2 + 80 = 112.
        val height = measuredHeight - verticalPadding * 2
        val expandButtonWidth =
          sidePadding * 2 + drawable.intrinsicWidth * height / drawable.intrinsicHeight

        var acc = 0
        // Adds view widths until the sum plus the expand button would not fit. Example: 200 px
        // views, screen 1080, expand 112: at i = 4 the sum is 1000 and 1112 > 1080, so the rebuild
        // uses maxVisibleButtons 5 (4 views and the expand button) and padding (1080 - 1000) / 5 /
        // 2 = 8.
        for ((i, view) in buttonViews.withIndex()) {
          acc += view.measuredWidth
          if (acc + expandButtonWidth > screenWidth) {

            // The nested call has a finite maxVisibleButtons, so it skips this block and cannot
            // recurse again; it also removes the views built here.
            setButtons(
              buttons = buttons,
              maxVisibleButtons = i + 1,
              buttonHorizontalPadding = ((screenWidth - acc).toFloat() / (i + 1) / 2).toInt()
            )

            // Act recursively
            return
          }
        }
      }

      // Everything fits, so spare width becomes padding.
      adjustButtonPadding()
    }

    refreshToolbar()

    // refresh switcher
    (buttonViews.firstOrNull() as? ViewSwitcher)?.apply {
      displayedChild = if (switcherShowsSecond) 1 else 0
    }
  }

  /**
   * Without tinting, the tint list is cleared and the image shows its own colours.
   */
  fun setButtonTint(buttonView: ButtonView, tinted: Boolean) {
    val tintList = if (tinted) getButtonTint() else null
    buttonView.imageTintList = tintList
  }

  /**
   * True when any overflow button is enabled; false with no overflow.
   */
  val hasActiveHiddenButton: Boolean
    get() = hiddenButtons.any { button -> button.enabled }

  /**
   * Marks the expand button expanded while an overflow button is enabled or the expanded screen is
   * shown, and swaps its icon to the back icon only in the first case.
   */
  fun updateExpandButtonState() {
    val hasActiveHiddenButton = this.hasActiveHiddenButton
    val expandState = expandedButtonScreenState.shown
    expandButton.expanded = hasActiveHiddenButton || expandState
    expandButton.refresh(1)

    expandButtonView?.run {
      val buttonIcon = if (hasActiveHiddenButton)
        ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_back_icon)!!
      else
        ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_expand_icon)!!

      setImageDrawable(buttonIcon)
      setImageTintList(getButtonTint())

      // We want to show a notification dot when the user still hasn't expanded the button
      val hasNotification = hiddenButtons.any { button -> button.badgeCount > 0 }
      // Example: a badged overflow button, none enabled and the expanded screen hidden, shows the
      // dot; enabling any overflow button or opening that screen removes it.
      setHasNotification((hasNotification && !hasActiveHiddenButton) && !expandState)
    }
  }

  companion object {
    @JvmStatic
    fun handleButtonPress(button: ToolbarButton) {
      if (button.hasBackButton) {
        button.onLongClickListener?.invoke()
      } else {
        ImeHolder.ime?.keyboardAnalytics?.trackEvent(button)
        button.onAction()
      }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Rebuild the toolbar on the next frame
    post {
      // The rebuild always auto-fits with Int.MAX_VALUE, whatever limit was used before, and is
      // skipped while no buttons have been set.
      buttons?.let { setButtons(it, Int.MAX_VALUE) }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    navigator.removeListener(navigationListener)
  }

  /** The keyboard's lifecycle, for views of the toolbar that follow it (the assistant's tooltip). */
  val lifecycleOwner: LifecycleObserverRegistry get() = keyboardState

  /** The toolbar's content (switcher, suggestions, buttons), slid aside while a tooltip shows. */
  val container: View get() = layout

  /** Joins the toolbar to the keyboard's page navigator and lifecycle. */
  fun setMochaToolbar(navigator: Navigator, lifecycleOwner: LifecycleObserverRegistry) {
    this.navigator = navigator
    keyboardState = lifecycleOwner
    navigator.addListener(navigationListener)
  }

  /** Draws the toolbar again with the theme now in use. */
  fun onThemeUpdated() {
    refreshToolbar()
  }
}
