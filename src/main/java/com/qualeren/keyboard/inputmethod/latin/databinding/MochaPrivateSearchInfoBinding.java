/*
 * Finds each view of the private-search info layout under a given root and keeps it in a final
 * field. bind is the only way to create one, and it neither inflates nor attaches anything. The
 * root must be a LinearLayout, or the cast throws ClassCastException.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jalbedor.keyboard.R;

/** Binding of layout mocha_private_search_info (PrivateSearchInfoView inflates it and binds the root). */
public final class MochaPrivateSearchInfoBinding {
    public final LinearLayout root;
    public final LinearLayout mochaSearchFeedbackPopup;
    /** The popup again, under the name the show-feedback listener measures it by. */
    public final LinearLayout container;
    public final TextView mochaFeedbackHeader;
    public final ImageView mochaSearchFeedbackCloseButton;
    public final ImageView mochaSearchLockIcon;
    public final TextView mochaSearchLockText;
    public final ImageView mochaSearchSilentIcon;
    public final TextView mochaSearchSilentText;
    public final LinearLayout mochaSearchBottom;
    public final TextView mochaPersonalisedSearchText;
    public final TextView mochaSearchShowFeedback;
    public final TextView mochaSearchPublicPrivateSearchState;
    public final Switch mochaSearchPublicPrivateSwitch;

    /**
     * findViewById searches the root and its descendants and returns null when no view has the id,
     * so a view the layout lacks leaves its field null. A view of another type than its field
     * throws ClassCastException.
     */
    private MochaPrivateSearchInfoBinding(View root) {
        this.root = (LinearLayout) root;
        this.mochaSearchFeedbackPopup = root.findViewById(R.id.mocha_search_feedback_popup);
        // Reads the field assigned just above, so this line has to stay after that lookup.
        this.container = mochaSearchFeedbackPopup;
        this.mochaFeedbackHeader = root.findViewById(R.id.mocha_feedback_header);
        this.mochaSearchFeedbackCloseButton = root.findViewById(R.id.mocha_search_feedback_close_button);
        this.mochaSearchLockIcon = root.findViewById(R.id.mocha_search_lock_icon);
        this.mochaSearchLockText = root.findViewById(R.id.mocha_search_lock_text);
        this.mochaSearchSilentIcon = root.findViewById(R.id.mocha_search_silent_icon);
        this.mochaSearchSilentText = root.findViewById(R.id.mocha_search_silent_text);
        this.mochaSearchBottom = root.findViewById(R.id.mocha_search_bottom);
        this.mochaPersonalisedSearchText = root.findViewById(R.id.mocha_personalised_search_text);
        this.mochaSearchShowFeedback = root.findViewById(R.id.mocha_search_show_feedback);
        this.mochaSearchPublicPrivateSearchState = root.findViewById(R.id.mocha_search_public_private_search_state);
        this.mochaSearchPublicPrivateSwitch = root.findViewById(R.id.mocha_search_public_private_switch);
    }


    /**
     * The caller supplies an already inflated view, and nothing is added to a parent here.
     */
    public static MochaPrivateSearchInfoBinding bind(View root) {
        return new MochaPrivateSearchInfoBinding(root);
    }
}
