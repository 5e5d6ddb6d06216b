/*
 * Holds the string resource ids for the info item's title and description, defaulting to the hub's
 * own texts.
 */
package app.mivilor

import androidx.annotation.StringRes
import com.jalbedor.keyboard.R

data class MiviLorInfoItemData(
        @StringRes val titleResource: Int =
                R.string.mocha_social_hub_title,
        @StringRes val descriptionResource: Int =
                R.string.mocha_social_hub_info_item_description
)
