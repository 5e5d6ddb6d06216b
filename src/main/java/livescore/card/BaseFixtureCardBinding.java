/*
 * Base data binding for a fixture card row that keeps a reference to every view the card shows and
 * four bound variables. It exposes the raw fields along with getter aliases, several of which
 * return the same view under two names. Subclasses supply the four setters that feed the
 * m-prefixed variables, and getFixture reads back mFixture.
 */
package livescore.card;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di3.Filter;

import com.qualeren.keyboard.livescore.api.model.Fixture;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class BaseFixtureCardBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final TextView aggregateScore;

  public final ImageView awayCrest;

  public final TextView awayScore;

  public final TextView awayTeamName;

  public final FrameLayout cardBackground;

  public final FrameLayout cardForeground;

  public final TextView competitionName;

  public final TextView stageLabel;

  public final TextView fixtureTime;

  public final ConstraintLayout cardLayout;

  public final LinearLayout liveTime;

  public final ImageView homeCrest;

  public final TextView homeScore;

  public final TextView homeTeamName;

  public final Button liveScoreBubble;

  public final PlaceholderImageView crest;

  public final LinearLayout penaltyContainer;

  public final TextView penaltyScore;

  public final TextView vsOrMinus;

  public final ImageButton favouriteButton;

  public final TextView liveScoreTimeValue;

  /**
   * The fixture read back by getFixture; it stays null until something assigns it.
   */
  public Fixture mFixture;

  /**
   * Public like the other variables, so it can be read directly as well as set through setStats.
   */
  public Filter mStats;

  /**
   * Boxed flags, so mIsLive and mIsFinished can each also be null, a third state beside true and
   * false.
   */
  public Boolean mIsLive;

  public Boolean mIsFinished;

  public BaseFixtureCardBinding(Object component, View view, TextView aggregateScore,
      ImageView awayCrest, TextView awayScore, TextView awayTeamName, FrameLayout cardBackground,
      FrameLayout cardForeground, TextView competitionName, TextView stageLabel,
      TextView fixtureTime, ConstraintLayout root, LinearLayout liveTime, ImageView homeCrest,
      TextView homeScore, TextView homeTeamName, Button liveScoreBubble,
      PlaceholderImageView crest, LinearLayout penaltyContainer, TextView penaltyScore,
      TextView vsOrMinus, ImageButton favouriteButton, TextView liveScoreTimeValue) {
    super((int) 0, (View) view, component);
    this.aggregateScore = aggregateScore;
    this.awayCrest = awayCrest;
    this.awayScore = awayScore;
    this.awayTeamName = awayTeamName;
    this.cardBackground = cardBackground;
    this.cardForeground = cardForeground;
    this.competitionName = competitionName;
    this.stageLabel = stageLabel;
    this.fixtureTime = fixtureTime;
    // The ConstraintLayout parameter named root is kept as cardLayout; the view passed to super is
    // the binding's own root.
    this.cardLayout = root;
    this.liveTime = liveTime;
    this.homeCrest = homeCrest;
    this.homeScore = homeScore;
    this.homeTeamName = homeTeamName;
    this.liveScoreBubble = liveScoreBubble;
    this.crest = crest;
    this.penaltyContainer = penaltyContainer;
    this.penaltyScore = penaltyScore;
    this.vsOrMinus = vsOrMinus;
    this.favouriteButton = favouriteButton;
    this.liveScoreTimeValue = liveScoreTimeValue;
  }

  public abstract void setStats(Filter stats);
  public abstract void setFixture(Fixture fixture);
  public abstract void setIsLive(Boolean isLive);
  public abstract void setIsFinished(Boolean isFinished);

  /** Inflates a fixture card (layout row_match, bound by LiveScoreCardBindingImpl). */
  public static BaseFixtureCardBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil inflates the row layout and returns the binding registered for it, cast to
    // this base type; with attachToParent true the row is added to parent straight away.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.jalbedor.keyboard.R.layout.row_match, parent, attachToParent);
  }

  /**
   * Returns the stored fixture as it is, or null if none has been bound.
   */
  public Fixture getFixture() {
    return mFixture;
  }

  // The names the card's binding and its adapters call the views by.
  /** The whole row (the card width is set on it). */
  public LinearLayout getCardView() { return liveTime; }
  /**
   * Returns the same liveTime view as getCardView, so both names reach one LinearLayout.
   */
  public LinearLayout getFixtureWrapper() { return liveTime; }
  /** The card body: teams, scores and times. */
  public ConstraintLayout getFixtureContent() { return cardLayout; }
  /** The running-minute bubble's wrapper. */
  public LinearLayout getLiveTimeLayout() { return penaltyContainer; }
  /**
   * Same penaltyContainer view as getLiveTimeLayout.
   */
  public LinearLayout getLivescoreTimeWrapper() { return penaltyContainer; }
  /** The section title above the card (live, upcoming or past matches). */
  public TextView getSectionTitle() { return liveScoreTimeValue; }
  /**
   * Same view as getSectionTitle: liveScoreTimeValue.
   */
  public TextView getScoreTitle() { return liveScoreTimeValue; }
  /**
   * Each remaining getter returns one field, so callers can use these names while the fields keep
   * theirs.
   */
  public TextView getHomeTeamText() { return homeTeamName; }
  public TextView getAwayTeamText() { return awayTeamName; }
  public TextView getHomeTeamScore() { return homeScore; }
  public TextView getAwayTeamScore() { return awayScore; }
  public TextView getVs() { return vsOrMinus; }
  public TextView getDate() { return fixtureTime; }
  public TextView getCompetitionStage() { return stageLabel; }
  public TextView getAggregateText() { return aggregateScore; }
  /** The share button. */
  public ImageButton getScoresheetButton() { return favouriteButton; }
  public PlaceholderImageView getLivescorePlaceholder() { return crest; }
}
