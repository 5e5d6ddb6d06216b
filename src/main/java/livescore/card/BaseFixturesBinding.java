/*
 * Base data binding for the fixtures layout. It keeps the AbcBarView, the draggable view, the
 * empty-state group, the error line and text, the expandable fixtures list, the
 * no-upcoming-matches text and the included fixture card binding.
 */
package livescore.card;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

public abstract class BaseFixturesBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final AbcBarView abcBar;

  public final View draggableView;

  public final Group emptyStateGroup;

  public final View errorBottomLine;

  public final TextView errorText;

  public final ExpandableRecyclerView fixturesRecycler;

  public final TextView noUpcomingMatchesText;

  public final BaseFixtureItemBinding includedCard;

  public BaseFixturesBinding(Object component, View view, AbcBarView abcBar,
      View draggableView, Group emptyStateGroup, View errorBottomLine, TextView errorText,
      ExpandableRecyclerView fixturesRecycler, TextView noUpcomingMatchesText,
      BaseFixtureItemBinding includedCard) {
    // One observed local field, the included card binding, whose changes FixturesBinding's
    // onFieldChange turns into a dirty bit.
    super((int) 1, (View) view, component);
    this.abcBar = abcBar;
    this.draggableView = draggableView;
    this.emptyStateGroup = emptyStateGroup;
    this.errorBottomLine = errorBottomLine;
    this.errorText = errorText;
    this.fixturesRecycler = fixturesRecycler;
    this.noUpcomingMatchesText = noUpcomingMatchesText;
    this.includedCard = includedCard;
  }

  /** Inflates the live-score card (layout livescore, bound by FixturesBinding). */
  public static BaseFixturesBinding inflate(android.view.LayoutInflater inflater) {
    // It is inflated with no parent and not attached, so the caller must add the root view itself,
    // and no parent's layout params apply to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.jalbedor.keyboard.R.layout.livescore, null, false);
  }

  /** The off-screen fixture card a share draws (the included share_card_layout). */
  public BaseFixtureItemBinding getViewForShare() {
    return includedCard;
  }
}
