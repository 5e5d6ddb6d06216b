package com.qualeren.keyboard.inputmethod.latin.suggestions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;

import java.util.ArrayList;

/**
 * The strip above the keys: up to three words (the autocorrection in bold in the middle) and
 * then the emoji offered for the word. A tap picks the word.
 */
public class SuggestionStripView extends LinearLayout {
    public static final int MAX_WORDS = 3;

    public interface Listener {
        void pickSuggestionManually(SuggestedWordInfo word);
    }

    private Listener mListener;
    private final ArrayList<SuggestedWordInfo> mShown = new ArrayList<>();

    public SuggestionStripView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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
        mShown.clear();
        removeAllViews();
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
            addView(word, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
