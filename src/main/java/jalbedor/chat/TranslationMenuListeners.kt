package jalbedor.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTooltipLanguageItemViewBinding

/** A language row of the translation menu: tapping it checks it and picks its language. */
internal class LanguageClickListener(
    private val itemBinding: MochaGarmeRiaTooltipLanguageItemViewBinding,
    private val adapter: TranslationMenuAdapter,
    private val language: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        itemBinding.radioButton.isChecked = true
        adapter.selectLanguage(language)
    }
}

/**
 * The translation menu's header: it opens and closes the language list, except that the list
 * stays open while no language was picked yet.
 */
internal class GroupClickListener(
    private val holder: TranslationMenuHolder,
) : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(parent: ExpandableListView, view: View, groupPosition: Int, id: Long): Boolean =
        parent.isGroupExpanded(groupPosition) && holder.languageSource.selectedLanguage() == null
}

internal val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)
