/*
 * Binds a settings menu row: the title is copied into the row, the subtitle is shown only when a
 * summary exists, and the icon is chosen from the preference key, falling back to the preference's
 * own icon. The edit_personal_dictionary key also gets a click listener installed during binding.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.appsflyer.R

import dictionary.EditPersonalDictionaryClickListener

/**
 * Settings menu item whose icon is chosen from its key.
 */
class MainSetting @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceStyle,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val view = holder.itemView

        // The !! makes a layout without this id fail with a NullPointerException when the row is
        // bound.
        with(view.findViewById<TextView>(R.id.title)!!) {
            text = title
        }

        // A null summary leaves the subtitle's visibility untouched, so it keeps what the layout
        // or an earlier bind set.
        summary?.let {
            with(view.findViewById<TextView>(com.jalbedor.keyboard.R.id.subtitle)!!) {
                visibility = View.VISIBLE
                text = it
            }
        }

        val attrKey = key
        // For example, screen_theme always shows the themes drawable whatever icon the XML sets,
        // while any other key uses icon, which may be null.
        val drawable: Drawable? = when (attrKey) {
            "screen_languages" -> ContextCompat.getDrawable(context, com.jalbedor.keyboard.R.drawable.mocha_iks_menu_language)
            "screen_theme" -> ContextCompat.getDrawable(context, com.jalbedor.keyboard.R.drawable.mocha_iks_menu_themes)
            "screen_keyboard_sizes" -> ContextCompat.getDrawable(context, com.jalbedor.keyboard.R.drawable.mocha_iks_menu_keyboard_size)
            "screen_preferences" -> ContextCompat.getDrawable(context, com.jalbedor.keyboard.R.drawable.mocha_iks_menu_preferences)
            "screen_advanced" -> ContextCompat.getDrawable(context, com.jalbedor.keyboard.R.drawable.mocha_iks_menu_advanced)
            "screen_correction" -> ContextCompat.getDrawable(context, com.jalbedor.keyboard.R.drawable.mocha_iks_menu_correction)
            else -> icon
        }

        // With no drawable, the icon view keeps the visibility its layout gives it.
        drawable?.let {
            with(view.findViewById<ImageView>(R.id.icon)!!) {
                this.setImageDrawable(drawable)
                visibility = View.VISIBLE
            }
        }

        // The listener is set again on each bind and replaces any click listener assigned
        // elsewhere.
        if (attrKey == "edit_personal_dictionary") {
            onPreferenceClickListener = EditPersonalDictionaryClickListener()
        }
    }
}
