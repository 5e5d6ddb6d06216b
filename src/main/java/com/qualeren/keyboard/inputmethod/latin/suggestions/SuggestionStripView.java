package com.qualeren.keyboard.inputmethod.latin.suggestions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The strip above the keys: up to three words (the autocorrection in bold in the middle) and
 * then the emoji offered for the word. A tap picks the word. When there are more words, "more"
 * opens them in a panel above the strip (MoreSuggestionsView), where a tap picks one too. At its
 * end sits the assistant's tooltip button, hidden until the keyboard has the assistant's tooltip
 * toolbar.
 */
public class SuggestionStripView extends LinearLayout {
    public static final int MAX_WORDS = 3;

    public interface Listener {
        void pickSuggestionManually(SuggestedWordInfo word);

        /** Shows the more-suggestions panel above the strip, or (null) takes it away. */
        void showMoreSuggestions(View panel);
    }

    private Listener mListener;
    private final ArrayList<SuggestedWordInfo> mShown = new ArrayList<>();
    private final ImageView mGarmeRiaTooltipContainer;
    private int mMoreSuggestionsHeight;
    private MoreSuggestionsView mMoreSuggestionsView;

    public SuggestionStripView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mGarmeRiaTooltipContainer = new ImageView(context);
        mGarmeRiaTooltipContainer.setImageResource(com.jalbedor.keyboard.R.drawable.mocha_toolbar_assistant);
        mGarmeRiaTooltipContainer.setVisibility(GONE);
        mGarmeRiaTooltipContainer.setContentDescription(context.getString(com.jalbedor.keyboard.R.string.jalbedor_text_tools_button));
        addView(mGarmeRiaTooltipContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** The assistant's tooltip button at the strip's end. */
    public ImageView getGarmeRiaTooltipContainer() {
        return mGarmeRiaTooltipContainer;
    }

    /** A tap on the tooltip button runs [action]. */
    public void setGarmeRiaTooltipButtonOnClickListener(final Function0<Unit> action) {
        mTooltipAction = action;
        mGarmeRiaTooltipContainer.setOnClickListener(v -> action.invoke());
    }

    private Function0<Unit> mTooltipAction;

    /** The assistant's button at the strip's end was tapped (ClickDispatcher kind 2): runs its action, if one is set. */
    public static void onAiToggleButtonClicked(final SuggestionStripView strip) {
        if (strip.mTooltipAction != null) {
            strip.mTooltipAction.invoke();
        }
    }

    /** One of the strip's word views was tapped (GenericScreenViewHandler kind 1): the word shown there is picked. */
    public static void onStripClicked(final SuggestionStripView strip, final View view) {
        final int index = strip.indexOfChild(view);
        if (strip.mListener != null && index >= 0 && index < strip.mShown.size()) {
            strip.mListener.pickSuggestionManually(strip.mShown.get(index));
        }
    }

    /** Lays the shown words out and draws them again, e.g. after the theme changed. */
    public void refresh() {
        requestLayout();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** The words strip and, in the toolbar, the group it sits in (shown in its place when the field is empty). */
    public StripVisibilityGroup getStripVisibilityGroup() {
        final ViewGroup parent = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        return new StripVisibilityGroup(this, parent, this, mGarmeRiaTooltipContainer, null);
    }

    /** The room above the strip (the top of the keyboard's visible area) for more suggestions. */
    public void setMoreSuggestionsHeight(final int height) {
        mMoreSuggestionsHeight = height;
    }

    public int getMoreSuggestionsHeight() {
        return mMoreSuggestionsHeight;
    }

    public void setListener(final Listener listener) {
        mListener = listener;
    }

    /** The words shown now, in order. */
    public ArrayList<SuggestedWordInfo> getShownSuggestions() {
        return mShown;
    }

    /** Empties the strip (the toolbar shows its buttons instead). */
    public void clear() {
        dismissMoreSuggestions();
        mShown.clear();
        removeAllViews();
        addView(mGarmeRiaTooltipContainer);
    }

    public void setSuggestions(final SuggestedWords suggestedWords) {
        clear();
        final int count = suggestedWords.size();
        // The typed word shows only when it is all there is; with an autocorrection due, that
        // comes first, and is shown in bold.
        final int start = count > 1 && suggestedWords.typedWordInfo != null ? 1 : 0;
        for (int i = start; i < count && mShown.size() < MAX_WORDS; i++) {
            mShown.add(suggestedWords.getInfo(i));
        }
        if (suggestedWords.getEmojiSuggestions() != null) {
            mShown.addAll(suggestedWords.getEmojiSuggestions());
        }
        for (int i = 0; i < mShown.size(); i++) {
            final SuggestedWordInfo info = mShown.get(i);
            final TextView word = new TextView(getContext());
            word.setText(info.word);
            word.setGravity(Gravity.CENTER);
            word.setSingleLine(true);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (i == 0 && suggestedWords.mWillAutoCorrect) {
                word.setTypeface(Typeface.DEFAULT_BOLD);
            }
            word.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.pickSuggestionManually(info);
                }
            });
            addView(word, getChildCount() - 1, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (start + MAX_WORDS < count) {
            final TextView more = new TextView(getContext());
            more.setText("…");
            more.setContentDescription(getContext().getString(com.jalbedor.keyboard.R.string.mocha_toolbar_more_label));
            more.setGravity(Gravity.CENTER);
            more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            more.setOnClickListener(v -> showMoreSuggestions(suggestedWords, start + MAX_WORDS));
            addView(more, getChildCount() - 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The words from [startIndex] on, as many rows as fit above the strip, in the toolbar's colours; a second tap closes them. */
    private void showMoreSuggestions(final SuggestedWords suggestedWords, final int startIndex) {
        if (mListener == null || dismissMoreSuggestions()) {
            return;
        }
        final MoreSuggestionsView view = new MoreSuggestionsView(getContext(), null);
        final MoreSuggestions.Builder builder = new MoreSuggestions.Builder(getContext(), view);
        builder.suggestedWords = suggestedWords;
        builder.setStartIndex(startIndex);
        builder.setEndIndex(suggestedWords.size());
        builder.layout(getRootView().getWidth(), getHeight(), Math.max(1, mMoreSuggestionsHeight / getHeight()));
        view.setKeyboard(builder.build());
        view.setBackground(app.di2.AppDependencies.ServiceHolder.component.createFontLoader().buildLayerDrawable());
        view.setKeyboardActionListener(new MoreSuggestionsView.MoreSuggestionsListener() {
            @Override
            public void onSuggestionSelected(final SuggestedWordInfo info) {
                mListener.pickSuggestionManually(info);
            }
        });
        mMoreSuggestionsView = view;
        mListener.showMoreSuggestions(view);
    }

    /** Takes the more-suggestions panel away; whether it was shown. */
    private boolean dismissMoreSuggestions() {
        if (mMoreSuggestionsView == null) {
            return false;
        }
        mMoreSuggestionsView = null;
        mListener.showMoreSuggestions(null);
        return true;
    }
}
