/*
 * Feeds an expandable list with one group, the translation menu header. Its children are a divider
 * followed by one row for each key of SdkConstants.LanguageNames.languageNames. The header shows a
 * prompt when expanded and the stored language in bold when collapsed. Each row gets a click
 * listener built from the adapter and its language. selectLanguage stores the choice, refreshes
 * the rows, collapses the group and calls the retry callback. Expanding and collapsing the group
 * also resize the binding's root layout.
 */
package jalbedor.chat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTooltipLanguageItemViewBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTooltipTranslationMenuItemViewBinding
import com.qualeren.sdk.internal.SdkConstants
import com.qualeren.sdk.internal.dpToPx
import com.jalbedor.keyboard.R
import keyboard.expand.ExpandButtonColors
import storage.LocalStorage
import app.themes2.accent
import app.themes2.primary

internal class TranslationMenuAdapter(
    private val binding: MochaGarmeRiaTooltipTranslationMenuItemViewBinding,
    private val styles: ExpandButtonColors,
    private val languageSource: LocalStorage,
    private val collapseAction: CollapseGroupAction,
    private val onRetryClicked: () -> Unit
) : BaseExpandableListAdapter() {

    private val context: Context = binding.rootLayout.context
    /**
     * Cast to LayerDrawable so its space_color layer can be tinted. A single instance is shared as
     * the background of every divider view.
     */
    private val dividerDrawable =
        androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.mocha_jalbedor_text_tooltip_divider) as LayerDrawable
    private val selectLanguageTitle: String =
        context.getString(R.string.jalbedor_text_tooltip_select_language_mode)
    private val translationTitle: String =
        context.getString(R.string.translation_action_message)
    /**
     * Child position n of 1 or more maps to languages[n - 1]. The list does not change after
     * construction.
     */
    private val languages = SdkConstants.LanguageNames.languageNames.keys.toList()

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Child 0 is the divider and has no data, so Unit is returned. For example, child 3
        // returns languages[2].
        return if (childPosition == 0) Unit else languages[childPosition - 1]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids equal child positions. This keeps them stable, as hasStableIds declares, because the
        // language list is fixed.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup
    ): View {

        // The first child is a divider above the language list
        if (childPosition == 0) {
            // A new 10 dp view is made on each call. The recycled view is not used for the
            // divider.
            return View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(10))
                dividerDrawable.run {
                    // SRC_IN paints the space_color layer with the primary colour while keeping
                    // the layer's own shape.
                    findDrawableByLayerId(R.id.space_color).colorFilter =
                        PorterDuffColorFilter(
                            styles.colorScheme.primary,
                            PorterDuff.Mode.SRC_IN
                        )
                }
                background = dividerDrawable
            }
        }

        // A recycled view is bound only if it is a LinearLayout, since the divider is a plain View
        // and cannot be bound. Otherwise a new row is inflated with no parent.
        val itemBinding =
            if (view is LinearLayout) MochaGarmeRiaTooltipLanguageItemViewBinding.bind(view) else MochaGarmeRiaTooltipLanguageItemViewBinding.bind(
                context.layoutInflater.inflate(
                    R.layout.mocha_jalbedor_text_tooltip_language_item_view,
                    null,
                    false
                )
            )
        // childPosition is at least 1 here, because position 0 has already returned above.
        val language = languages[childPosition - 1]
        itemBinding.languageName.text = language
        itemBinding.languageName.apply {
            textSize = 16f
            setTextColor(styles.color)
        }

        // The stored selection is read on every bind, so notifyDataSetChanged in selectLanguage
        // moves the check to the new row.
        val isLanguageSelected =
            language == languageSource.selectedLanguage()
        itemBinding.radioButton.apply {
            isChecked = isLanguageSelected
            // The disabled and enabled states both get the accent colour, so the radio tint never
            // changes with enabled state.
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    styles.colorScheme.accent,
                    styles.colorScheme.accent
                )
            )
        }

        // A fresh listener is made on each bind. It replaces any listener left on a reused row, so
        // a tap always reports this row's language.
        val languageClickListener =
            LanguageClickListener(
                itemBinding,
                this,
                language
            )
        itemBinding.rootLayout.setOnClickListener(languageClickListener)
        return itemBinding.rootLayout
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // One extra for the divider child. For example, 5 languages give 6 children.
        return languages.size + 1
    }

    override fun getGroup(groupPosition: Int): Any {
        // The single group's data is the whole language list.
        return languages
    }

    override fun getGroupCount(): Int {
        // Only one group exists. CollapseGroupAction and TranslationMenuHolder both address it as
        // group 0.
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        view: View?,
        parent: ViewGroup
    ): View {
        // A recycled TextView is reused; any other view is replaced with a new TextView.
        val textView = view as? TextView ?: TextView(context)
        // The collapsed title is built as HTML so the stored language appears in bold after the
        // translation title.
        val title: CharSequence = if (isExpanded) {
            selectLanguageTitle
        } else {
            val html = "$translationTitle <b>${languageSource.selectedLanguage()}</b>"
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        return textView.apply {
            text = title
            // Two leading spaces are added after the title is set. TextUtils.concat keeps the bold
            // span from the HTML.
            text = TextUtils.concat("  ", text)
            textSize = 12f
            // 4 dp of padding on every side, converted to pixels.
            val padding = dpToPx(4)
            setPadding(padding, padding, padding, padding)
            setTextColor(styles.color)
        }
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        binding.rootLayout.run {
            // When collapsed, the root layout wraps its content again.
            binding.rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onGroupExpanded(groupPosition: Int) {
        binding.rootLayout.run {
            binding.rootLayout.layoutParams.run {
                // When expanded, the root height is 49 dp per language. For example, 10 languages
                // give dpToPx(49) * 10 pixels.
                height = dpToPx(49) * languages.size
            }
        }
    }

    /**
     * A language row was tapped: the language is kept, the rows are redrawn with it checked, the
     * menu closes and the translation runs again in that language.
     */
    fun selectLanguage(language: String) {
        // The language is stored before notifyDataSetChanged, so the rebind reads the new
        // selection for both the radio checks and the header text.
        languageSource.setLanguageCode(language)
        notifyDataSetChanged()
        collapseAction()
        // The retry callback runs last, after the group has been collapsed.
        onRetryClicked()
    }
}
