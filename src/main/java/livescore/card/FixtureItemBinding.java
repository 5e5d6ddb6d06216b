/*
 * Concrete binding for the fixture card: setFixture stores the fixture, sets dirty bit 0 and
 * requests a rebind. executeBindings later reads the competition name and the team names and ids
 * through null checks, then pushes them, or the whole fixture, into the views via TextBinder and
 * FixtureTextBinder. The constructor maps 19 slots, clears the binding tags, registers itself on
 * the root and invalidates everything, so the first pass binds whatever fixture is set by then.
 */
package livescore.card;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.TextBinder;

import app.livescore.fixture.FixtureTextBinder;

import com.qualeren.keyboard.livescore.api.model.Competition;
import com.qualeren.keyboard.livescore.api.model.Fixture;
import com.qualeren.keyboard.livescore.api.model.Team;
import com.jalbedor.keyboard.R;

public final class FixtureItemBinding extends BaseFixtureItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 14 to 18; slots 0 to 13 are the tagged views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.card_background, 14);
    sViewsWithIds.put(R.id.card_foreground, 15);
    sViewsWithIds.put(R.id.guideline, 16);
    sViewsWithIds.put(R.id.live_score_bubble, 17);
    sViewsWithIds.put(R.id.live_score_time_value, 18);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {if (mDirtyFlags != 0) {return true;}}
    return false;
  }

  public FixtureItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private FixtureItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, (android.view.View) root,  (android.widget.TextView) bindings[13], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[10], (android.widget.FrameLayout) bindings[14], (android.widget.FrameLayout) bindings[15], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.Button) bindings[17], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6]);
    this.aggregateScore.setTag(null);
    this.awayCrest.setTag(null);
    this.awayScore.setTag(null);
    this.awayTeamName.setTag(null);
    this.competitionName.setTag(null);
    this.stageLabel.setTag(null);
    this.fixtureTime.setTag(null);
    this.root.setTag(null);
    this.homeCrest.setTag(null);
    this.homeScore.setTag(null);
    this.homeTeamName.setTag(null);
    this.liveTime.setTag(null);
    this.penaltyScore.setTag(null);
    this.vsOrMinus.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than OR-ing into them, so the initial all-ones bits are
      // dropped; bit 1 alone still passes the 0x3 test in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object variable) {
    return false;
  }

  @Override
  public final void setFixture(Fixture fixture) {
    this.mFixture = fixture;
    // The lock keeps this OR and the read-and-clear in executeBindings atomic against each other,
    // so a fixture set during binding leaves bit 0 set for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered on this binding, then requests the rebind that applies the new
    // fixture.
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and then zeroed under the lock, so any bits set after this point
    // trigger a fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // fixture
    Fixture fixture = this.mFixture;
    // fixture.competition.name
    java.lang.String fixtureCompetitionName = null;
    // fixture.awayTeam.name
    java.lang.String fixtureAwayTeamName = null;
    // fixture.awayTeam.id
    java.lang.Integer fixtureAwayTeamId = null;
    // fixture.homeTeam.name
    java.lang.String fixtureHomeTeamName = null;
    // fixture.homeTeam.id
    java.lang.Integer fixtureHomeTeamId = null;

    // Mask 0x3 covers a new fixture (bit 0) and a full rebind (bit 1); for example, after
    // setFixture alone dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and every view below is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      Competition fixtureCompetition = null;
      Team fixtureAwayTeam = null;
      Team fixtureHomeTeam = null;
      // A null fixture, competition or team leaves the matching name or id null, and those nulls
      // are still passed to the binders instead of the views being skipped.
      if(fixture != null) {
        // read fixture.competition
        fixtureCompetition = fixture.getCompetition();
        // read fixture.awayTeam
        fixtureAwayTeam = fixture.getAwayTeam();
        // read fixture.homeTeam
        fixtureHomeTeam = fixture.getHomeTeam();
      }
      if (fixtureCompetition != null) {
        // read fixture.competition.name
        fixtureCompetitionName = fixtureCompetition.getName();
      }
      if (fixtureAwayTeam != null) {
        // read fixture.awayTeam.name
        fixtureAwayTeamName = fixtureAwayTeam.getName();
        // read fixture.awayTeam.id
        fixtureAwayTeamId = fixtureAwayTeam.getId();
      }
      if (fixtureHomeTeam != null) {
        // read fixture.homeTeam.name
        fixtureHomeTeamName = fixtureHomeTeam.getName();
        // read fixture.homeTeam.id
        fixtureHomeTeamId = fixtureHomeTeam.getId();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Score, time, stage and penalty views get the whole fixture, possibly null; crests get only
      // the team id, and plain names go through TextBinder.setText.
      FixtureTextBinder.setAggregateScore(this.aggregateScore, fixture);
      FixtureTextBinder.setTeamCrest(this.awayCrest, fixtureAwayTeamId);
      FixtureTextBinder.setAwayScore(this.awayScore, fixture);
      TextBinder.setText(this.awayTeamName, fixtureAwayTeamName);
      TextBinder.setText(this.competitionName, fixtureCompetitionName);
      FixtureTextBinder.setStageLabel(this.stageLabel, fixture);
      FixtureTextBinder.setFixtureTime(this.fixtureTime, fixture);
      FixtureTextBinder.setTeamCrest(this.homeCrest, fixtureHomeTeamId);
      FixtureTextBinder.setHomeScore(this.homeScore, fixture);
      TextBinder.setText(this.homeTeamName, fixtureHomeTeamName);
      FixtureTextBinder.bindLiveTime(this.liveTime, fixture);
      FixtureTextBinder.setPenaltyScore(this.penaltyScore, fixture);
      FixtureTextBinder.setVsOrMinus(this.vsOrMinus, fixture);
    }
  }
  // bit 0 (0x1L): fixture changed, bit 1 (0x2L): a full rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
