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

import app.di3.MatchFilter;

import com.qualeren.keyboard.livescore.api.model.Fixture;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * View references for a fixture card plus four bound variables. mIsLive and mIsFinished are
 * Boolean, so they can be null as well as true or false.
 */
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

  public final ConstraintLayout root;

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
   * Written through setFixture; mStats is written through setStats.
   */
  public Fixture mFixture;

  public MatchFilter mStats;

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
    this.root = root;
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

  /**
   * These setters are abstract here, so this class neither stores the values nor marks anything
   * dirty.
   */
  public abstract void setStats(MatchFilter stats);
  public abstract void setFixture(Fixture fixture);
  public abstract void setIsLive(Boolean isLive);
  public abstract void setIsFinished(Boolean isFinished);
}
