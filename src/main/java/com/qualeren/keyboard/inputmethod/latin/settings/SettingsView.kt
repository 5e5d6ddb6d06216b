/*
 * Builds the keyboard's settings screen: one inflated root, styled in init, which showLoading
 * attaches to viewsHandler together with a RecyclerView adapter. The adapter reads the items field
 * on every call and maps each item's type ordinal to one holder class. On bind it casts the item
 * to the matching data class and wires that row's styles and listeners. showItems swaps the list
 * and refreshes, hideLoading posts a refresh, and the lifecycle observer refreshes on hide; until
 * showLoading has run the adapter is null, so these refreshes do nothing. clearView stops pending
 * list animation, removes the observer, detaches the root and commits the editor.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.theme.KeyboardDrawables
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import utils.getLayoutInflater
import utils.withAlphaPercent
import com.google.android.gms.internal.ads.applyColors
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemHeaderBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemInputBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemSwitchBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsMainItemBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsPickerItemBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsViewBinding
import com.jalbedor.keyboard.R

class SettingsView(
    @JvmField val context: Context,
    @JvmField val viewsHandler: KeyboardViews,
    @JvmField val editor: KeyboardEditor,
    private val lifecycleOwner: LifecycleObserverRegistry,
    @JvmField val styles: KeyboardDrawables
) : SettingsContract.View {

    /**
     * Inflated once per SettingsView, so every showLoading call attaches this same root again.
     */
    private val binding: MochaSettingsViewBinding =
        MochaSettingsViewBinding.inflate(getLayoutInflater(context))

    /**
     * Kotlin runs initialisers in declaration order, so this block must stay below binding; above
     * it, binding would still be unassigned here.
     */
    init {
        (binding.root as ConstraintLayout).apply {
            background = styles.backgroundStyles.getBackgroundDrawable()
        }
        binding.dragBar.apply {
            // The drag bar is tinted with the theme's primary colour at 30% of that colour's own
            // alpha, e.g. alpha 255 gives 255 * 30 * 0.01 = 76.5, truncated to 76.
            val v = styles.getTheme().primaryColor
            val a = (Color.alpha(v) * 30 * 0.01f).toInt()
            // mutate() gives this drawable its own state, so setTint does not spread to other
            // users of the same resource.
            val d = ContextCompat.getDrawable(styles.context, R.drawable.mocha_screen_drag_bar)!!.mutate()
            val t = ColorUtils.setAlphaComponent(v, a)
            // t is 0 only when the primary colour's RGB is 0 and a truncates to 0 (any alpha below
            // 4, e.g. 3 * 0.3 = 0.9 becomes 0); in that case the drawable keeps its untinted look.
            if (t != 0) d.setTint(t)
            background = d
        }

    }

    /**
     * Only onHide acts: it rebinds every row, so switches, pickers and inputs re-read their
     * current values the next time the keyboard is hidden; showLoading registers this observer and
     * clearView removes it.
     */
    private val lifecycleListener = object : KeyboardLifecycle {
        override fun onStart() = Unit
        override fun onResume() = Unit
        override fun onPause() = Unit
        override fun onStop() = Unit
        override fun onHide() {
            binding.settingsRecyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onDestroy() = Unit
        override fun onRefresh() = Unit
        override fun onSuspend() = Unit
    }

    /**
     * lateinit: reading it before setPresenter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SettingsContract.Presenter

    override fun setPresenter(presenter: SettingsContract.Presenter) {
        this.presenter = presenter
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun showLoading() {
        // Each call resets the handler, attaches the same root again, adds the observer and builds
        // a fresh adapter over the current items.
        viewsHandler.reset()
        viewsHandler.attachView(binding.root)

        lifecycleOwner.addLifecycleObserver(lifecycleListener)

        binding.settingsRecyclerView.apply {
            // The list gets this layout manager and is initialised with viewsHandler before the
            // adapter is set.
            this.layoutManager = ExpandableRecyclerView.ControlScrollLinearLayoutManager(context)
            initialize(this@SettingsView.viewsHandler)
            // The adapter holds no copy of the list; it reads the items field each time, so
            // showItems only needs to swap that field and notify.
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount(): Int = items.size

                // The view type is the enum ordinal, which onCreateViewHolder turns back with
                // Type.values()[viewType]; these two must stay in step.
                override fun getItemViewType(position: Int): Int = items[position].type.ordinal

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // Each branch below casts this item to the data class matching its holder; an
                    // item whose type does not match its data class throws ClassCastException
                    // here.
                    val item = items[position]

                    when (holder) {
                        is SettingHeader ->
                            with(holder) {
                                item as SettingItemData.HeaderData

                                with(binding.title) {
                                    setTextColor(styles.getSwitchTintList())
                                    text = item.title
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        if (item.small) holder.textSize else holder.titleSize
                                    )
                                }
                            }

                        is SettingLink ->
                            with(holder) {
                                item as SettingItemData.LinkData

                                with(binding) {
                                    root.apply {
                                        background = styles.getItemDrawable()
                                        // The click listener is rebuilt on every bind, so a reused
                                        // row always acts on the item now at this position.
                                        setOnClickListener(
                                            LinkClickListener(
                                                this@SettingsView,
                                                item
                                            )
                                        )
                                    }
                                    icon.setImageDrawable(item.icon)
                                    title.apply {
                                        setTextColor(styles.getSwitchTintList())
                                        text = item.title
                                    }
                                    chevron.apply {
                                        // Plain links hide the chevron; chevron links share this
                                        // layout but get their own view type, so a plain-link
                                        // holder is never reused for them.
                                        visibility = View.GONE
                                    }
                                }
                            }

                        is SettingChevronLink ->
                            with(holder) {
                                item as SettingItemData.ChevronLinkData

                                with(binding) {
                                    root.apply {
                                        background = styles.getItemDrawable()
                                        setOnClickListener(
                                            ChevronLinkClickListener(
                                                this@SettingsView,
                                                item
                                            )
                                        )
                                    }
                                    icon.setImageDrawable(item.icon)
                                    title.apply {
                                        setTextColor(styles.getSwitchTintList())
                                        text = item.title
                                    }
                                    // Only chevron links show the tinted chevron.
                                    chevron.setImageDrawable(
                                        styles.getTintedDrawable(R.drawable.mocha_iks_chevron)
                                    )
                                }
                            }

                        is SettingSwitchItemPref ->
                            with(holder) {
                                item as SettingItemData.SwitchItemPrefData
                                with(binding) {
                                    root.apply {
                                        background = styles.getItemDrawable()
                                    }
                                    title.apply {
                                        setTextColor(styles.getSwitchTintList())
                                        text = item.title
                                    }
                                    (
                                            if (item.summary != null)
                                                View.VISIBLE
                                            else View.GONE).let { v ->

                                        subtitle.also { view ->
                                            view.visibility = v
                                            // The first state that matches wins: a disabled
                                            // subtitle gets 25% alpha of the primary colour, and
                                            // every other state, matched by the empty array, gets
                                            // 50%.
                                            view.setTextColor(
                                                ColorStateList(
                                                    arrayOf(
                                                        intArrayOf(-android.R.attr.state_enabled),
                                                        intArrayOf()
                                                    ),
                                                    intArrayOf(
                                                        withAlphaPercent(styles.getTheme().primaryColor, 25),
                                                        withAlphaPercent(styles.getTheme().primaryColor, 50)
                                                    )
                                                )
                                            )
                                        }.let { tv ->
                                            item.summary?.let { tv.text = it }
                                        }
                                    }
                                    switchItem.apply {
                                        applyColors(
                                            styles.getSwitchBackgroundSelectedDrawable(),
                                            styles.getSwitchBackgroundDrawable(),
                                            styles.getSwitchForegroundSelectedDrawable(),
                                            styles.getSwitchForegroundDrawable()
                                        )

                                        // A reused holder keeps the previous item's listener, which
                                        // would write this state into that item's preference.
                                        setOnCheckedChangeListener(null)
                                        // The checked state comes from the item's own isChecked
                                        // function, called with the item itself.
                                        isChecked = item.isChecked(item)
                                        // The new listener is attached only after isChecked is
                                        // set, so the bind itself writes nothing to the
                                        // preference.
                                        setOnCheckedChangeListener(
                                            PrefSwitchCheckedListener(
                                                this,
                                                item
                                            )
                                        )
                                    }
                                    // Row taps go to a listener built from this row's binding, so
                                    // the whole row reacts, not just the switch.
                                    root.setOnClickListener(
                                        PrefSwitchRowClickListener(
                                            this
                                        )
                                    )
                                }
                            }

                        is SettingSwitchItemLang ->
                            with(holder) {
                                item as SettingItemData.SwitchItemLangData

                                with(binding) {
                                    root.apply {
                                        background = styles.getItemDrawable()
                                    }
                                    title.apply {
                                        setTextColor(styles.getSwitchTintList())
                                        text = item.title
                                        // The title's enabled state follows the item, so a
                                        // disabled language row shows the disabled text colour
                                        // from the tint list.
                                        isEnabled = item.isEnabled()
                                    }
                                    switchItem.apply {
                                        applyColors(
                                            styles.getSwitchBackgroundSelectedDrawable(),
                                            styles.getSwitchBackgroundDrawable(),
                                            styles.getSwitchForegroundSelectedDrawable(),
                                            styles.getSwitchForegroundDrawable()
                                        )

                                        // Clickable and enabled both follow item.isEnabled(), so a
                                        // disabled row's switch ignores taps.
                                        isClickable = item.isEnabled()
                                        isEnabled = item.isEnabled()
                                        // A click listener is used here, not a checked-change
                                        // listener; setting isChecked from code fires no click, so
                                        // no listener has to be cleared first.
                                        isChecked = item.isChecked()
                                        setOnClickListener(
                                            LangSwitchClickListener(
                                                item,
                                                this
                                            )
                                        )
                                    }
                                    // Row taps get their own listener, built from this row's
                                    // binding.
                                    binding.root.setOnClickListener(
                                        LangSwitchRowClickListener(
                                            this
                                        )
                                    )
                                }
                            }

                        is SettingPickerItem ->
                            with(holder) {
                                item as SettingItemData.PickerItemData

                                with(binding) {
                                    root.apply {
                                        background = styles.getItemDrawable()
                                    }
                                    title.apply {
                                        setTextColor(styles.getSwitchTintList())
                                        text = item.title
                                    }
                                    value.apply {
                                        setTextColor(styles.getSwitchTintList())
                                        // Shows the option at the current index, e.g. options
                                        // ["A", "B", "C"] with index 1 show "B"; an index outside
                                        // the options throws IndexOutOfBoundsException.
                                        text = item.textOptions[item.getCurrentOptionIndex(item)]
                                    }
                                    // The holder goes to the listener along with the item, since
                                    // the holder carries the submitAction slot that
                                    // PickerIndexSelected and PickerCancelAction replace.
                                    root.setOnClickListener(
                                        PickerItemClickListener(
                                            this@SettingsView,
                                            item,
                                            holder
                                        )
                                    )
                                }
                            }

                        is SettingInputItem ->
                            with(holder) {
                                item as SettingItemData.InputData
                                with(binding) {
                                    root.apply {
                                        background = styles.getItemDrawable()
                                    }
                                    title.apply {
                                        setTextColor(styles.getSwitchTintList())
                                        // The title is cleared on every bind rather than set from
                                        // the item.
                                        text = null
                                    }
                                    inputField.apply {
                                        // Typed characters are limited to the digits and '-'; the
                                        // listener filters out any other key.
                                        keyListener = DigitsKeyListener.getInstance("0123456789-")
                                        // setRawInputType picks the numeric keyboard without
                                        // replacing the key listener set above, which setInputType
                                        // would replace.
                                        setRawInputType(
                                            InputType.TYPE_CLASS_NUMBER or
                                                    InputType.TYPE_NUMBER_FLAG_DECIMAL or
                                                    InputType.TYPE_NUMBER_FLAG_SIGNED
                                        )
                                        setTextColor(styles.getSwitchTintList())
                                        // The previous bind's watcher (kept in the tag) goes first,
                                        // so clearing the field sends "" to no item.
                                        (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                                        // The field always starts empty on bind rather than
                                        // showing the stored value.
                                        setText(null)
                                        // A new focus listener is made on every bind, holding this
                                        // view and the current holder.
                                        onFocusChangeListener = InputFocusListener(this@SettingsView, holder)
                                        // The watcher is also kept in the view's tag, so the next
                                        // bind of this holder can find and remove it.
                                        addTextChangedListener(object : TextWatcher {
                                            override fun afterTextChanged(p0: Editable?) = Unit
                                            override fun beforeTextChanged(
                                                p0: CharSequence?,
                                                p1: Int,
                                                p2: Int,
                                                p3: Int
                                            ) {
                                            }

                                            override fun onTextChanged(
                                                p0: CharSequence?,
                                                p1: Int,
                                                p2: Int,
                                                p3: Int
                                            ) {
                                                // Every change is written at once, e.g. typing "-12"
                                                // sends "-", "-1" and "-12", and deleting everything
                                                // sends "".
                                                item.updateSetting(item, p0.toString())
                                            }

                                        }.also { tag = it })
                                    }
                                }
                            }
                    }
                }

                // Link and chevron-link rows share one layout, as do the two switch kinds; only
                // the view type tells them apart. The picker and input layouts are inflated by id
                // and then bound, which gives the same result as inflate on the binding class.
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecyclerView.ViewHolder = when (SettingItemData.Type.values()[viewType]) {
                    SettingItemData.Type.SETTING_HEADER ->
                        SettingHeader(
                            MochaSettingsItemHeaderBinding.inflate(getLayoutInflater(parent.context), parent, false)
                        )
                    SettingItemData.Type.SETTING_LINK_DATA ->
                        SettingLink(
                            MochaSettingsMainItemBinding.inflate(getLayoutInflater(parent.context), parent, false)
                        )
                    SettingItemData.Type.SETTING_CHEVRON_LINK_DATA ->
                        SettingChevronLink(
                            MochaSettingsMainItemBinding.inflate(getLayoutInflater(parent.context), parent, false)
                        )
                    SettingItemData.Type.SETTING_SWITCH_ITEM_LANG_DATA ->
                        SettingSwitchItemLang(
                            MochaSettingsItemSwitchBinding.inflate(getLayoutInflater(parent.context), parent, false)
                        )
                    SettingItemData.Type.SETTING_SWITCH_ITEM_PREF_DATA ->
                        SettingSwitchItemPref(
                            MochaSettingsItemSwitchBinding.inflate(getLayoutInflater(parent.context), parent, false)
                        )
                    SettingItemData.Type.SETTING_PICKER_ITEM_DATA ->
                        SettingPickerItem(
                            MochaSettingsPickerItemBinding.bind(
                                getLayoutInflater(parent.context).inflate(
                                    R.layout.mocha_settings_picker_item,
                                    parent,
                                    false
                                )
                            )
                        )
                    SettingItemData.Type.SETTINGS_INPUT ->
                        SettingInputItem(
                            MochaSettingsItemInputBinding.bind(
                                getLayoutInflater(parent.context).inflate(
                                    R.layout.mocha_settings_item_input,
                                    parent,
                                    false
                                )
                            )
                        )
                }
            }
        }
    }

    /**
     * Starts empty, so until showItems runs the list has no rows; showItems replaces it as a
     * whole.
     */
    private var items: List<SettingItemData> = listOf()

    /**
     * The pending height animation and settle callback are stopped first, so neither runs against
     * a list that has just been detached.
     */
    override fun clearView() {
        binding.settingsRecyclerView.apply {
            heightAnimator?.cancel()
            settleHandler.removeCallbacks(settleRunnable)
        }

        // Removing the observer ends the onHide refreshes started in showLoading.
        lifecycleOwner.removeLifecycleObserver(lifecycleListener)
        viewsHandler.apply {
            detachView()
            // The editor is committed after the root is detached and before the handler's cleanup
            // and reset.
            this@SettingsView.editor.commit()
            cleanup()
            reset()
        }
    }

    override fun hideLoading() {
        // The refresh is posted to the root's message queue rather than run inline; with no
        // adapter yet, the posted block does nothing.
        binding.root.post {
            binding.settingsRecyclerView
                .apply a@ {
                    adapter?.notifyDataSetChanged()
                }
        }
    }

    override fun showItems(items: List<SettingItemData>) {
        this.items = items
        binding.settingsRecyclerView
            .apply {
                // Holders already in the pool are dropped before the refresh, so rows for the new
                // list come from holders still on screen or from onCreateViewHolder.
                recycledViewPool.clear()
                // If showLoading has not yet run, the adapter is null and only the list is stored;
                // the adapter built later reads it.
                adapter?.notifyDataSetChanged()
            }
    }

    /**
     * Both sizes are read in pixels once when the holder is made; onBindViewHolder picks one by
     * the header's small flag.
     */
    inner class SettingHeader(val binding: MochaSettingsItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleSize = context.resources.getDimension(R.dimen.mocha_settings_screen_title_size)
        val textSize =
            context.resources.getDimension(R.dimen.mocha_settings_item_language_header_item_text_size)
    }

    /**
     * Shares its layout with SettingChevronLink; only the holder class decides which bind branch
     * runs.
     */
    inner class SettingLink(val binding: MochaSettingsMainItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SettingChevronLink(val binding: MochaSettingsMainItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Shares its layout with SettingSwitchItemLang, but is bound with a checked-change listener
     * instead of a click listener.
     */
    inner class SettingSwitchItemPref(val binding: MochaSettingsItemSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SettingSwitchItemLang(val binding: MochaSettingsItemSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the action for the current picker choice. It starts as DefaultSubmitAction,
     * PickerIndexSelected replaces it with a PickerSelectAction, and PickerCancelAction replaces
     * it with CancelNoOpAction. onBindViewHolder does not reset it, so a reused holder keeps the
     * last action stored.
     */
    inner class SettingPickerItem(val binding: MochaSettingsPickerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField var submitAction: () -> Unit = DefaultSubmitAction
    }

    /**
     * Its input field's tag holds the TextWatcher from the latest bind, which the next bind
     * removes.
     */
    inner class SettingInputItem(@JvmField val binding: MochaSettingsItemInputBinding) :
        RecyclerView.ViewHolder(binding.root)
}
