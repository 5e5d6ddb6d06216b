/*
 * Base data binding for a fixture card variant whose single bound variable is the fixture. It
 * holds each view of that card and offers getter aliases that the live-score view uses. Unlike the
 * card binding, it has no favourite button, penalty container, stats, or live and finished flags,
 * and here liveTime is the view that getLivescoreTimeWrapper returns.
 */
package livescore.card;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.livescore.api.model.Fixture;

public abstract class BaseFixtureItemBinding extends ViewDataBinding {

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

  public final ImageView homeCrest;

  public final TextView homeScore;

  public final TextView homeTeamName;

  public final Button liveScoreBubble;

  public final LinearLayout liveTime;

  public final TextView penaltyScore;

  public final TextView vsOrMinus;

  /**
   * The fixture most recently bound; it is public and null until set.
   */
  public Fixture mFixture;

  public BaseFixtureItemBinding(Object component, View view, TextView aggregateScore,
      ImageView awayCrest, TextView awayScore, TextView awayTeamName, FrameLayout cardBackground,
      FrameLayout cardForeground, TextView competitionName, TextView stageLabel,
      TextView fixtureTime, ConstraintLayout root, ImageView homeCrest, TextView homeScore,
      TextView homeTeamName, Button liveScoreBubble, LinearLayout liveTime,
      TextView penaltyScore, TextView vsOrMinus) {
    // With zero observed fields the fixture is a plain variable, so changes inside it are not
    // watched and a new setFixture call is needed to refresh the views.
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
    // Unlike the card binding, the ConstraintLayout parameter keeps the name root here.
    this.root = root;
    this.homeCrest = homeCrest;
    this.homeScore = homeScore;
    this.homeTeamName = homeTeamName;
    this.liveScoreBubble = liveScoreBubble;
    this.liveTime = liveTime;
    this.penaltyScore = penaltyScore;
    this.vsOrMinus = vsOrMinus;
  }

  /**
   * FixtureItemBinding implements this by storing the fixture, flagging it dirty and requesting a
   * rebind.
   */
  public abstract void setFixture(Fixture fixture);

  // The names the live-score view calls the share card's views by.
  public ConstraintLayout getFixtureContent() { return root; }
  /**
   * Each getter returns one field unchanged, under the name callers expect.
   */
  public TextView getHomeTeamText() { return homeTeamName; }
  public TextView getAwayTeamText() { return awayTeamName; }
  public TextView getHomeTeamScore() { return homeScore; }
  public TextView getAwayTeamScore() { return awayScore; }
  public TextView getVs() { return vsOrMinus; }
  public TextView getDate() { return fixtureTime; }
  public TextView getCompetitionStage() { return stageLabel; }
  public TextView getAggregateText() { return aggregateScore; }
  public LinearLayout getLivescoreTimeWrapper() { return liveTime; }
}
