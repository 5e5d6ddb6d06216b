/*
 * Runnable that draws a fixture card's content view into an ARGB_8888 bitmap and hands that
 * bitmap, with its Fixture, to the owning LiveScoreViewImpl's presenter. When run executes, the
 * view must already be laid out and the presenter already set, or the task throws.
 */
package app.di3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.keyboard.livescore.api.model.Fixture;
import livescore.card.BaseFixtureItemBinding;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class FixtureDrawTask implements Runnable {
	public final BaseFixtureItemBinding fixtureBinding;
	public final LiveScoreViewImpl owner;
	public final Fixture fixture;

	public FixtureDrawTask(BaseFixtureItemBinding baseFixtureItemBinding, LiveScoreViewImpl liveScoreViewImpl, Fixture fixture) {
		this.fixtureBinding = baseFixtureItemBinding;
		this.owner = liveScoreViewImpl;
		this.fixture = fixture;

	}

	@Override
	public final void run() {
		BaseFixtureItemBinding fixtureBinding = this.fixtureBinding;
		Intrinsics.checkNotNullParameter(fixtureBinding, "$this_run");
		LiveScoreViewImpl owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Fixture fixture = this.fixture;
		Intrinsics.checkNotNullParameter(fixture, "$fixture");
		View fixtureContent = fixtureBinding.getFixtureContent();
		Intrinsics.checkNotNullExpressionValue(fixtureContent, "fixtureContent");
		// Render the fixture card into a bitmap and pass it to the presenter
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		Intrinsics.checkNotNullParameter(config, "config");
		// The view must be laid out so that its width and height are known. Bitmap.createBitmap
		// also rejects a zero width or height with an IllegalArgumentException.
		if (!ViewCompat.isLaidOut(fixtureContent)) {
			throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
		}
		Bitmap bitmap = Bitmap.createBitmap(fixtureContent.getWidth(), fixtureContent.getHeight(), config);
		Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, height, config)");
		Canvas canvas = new Canvas(bitmap);
		// Shifting the canvas by the negative scroll offset puts the visible region at the bitmap
		// origin: with scrollY 40, content at y 40 draws at row 0.
		canvas.translate(-(float) fixtureContent.getScrollX(), -(float) fixtureContent.getScrollY());
		fixtureContent.draw(canvas);
		LiveScorePresenter presenter = owner.presenter;
		// An unset presenter throws an UninitializedPropertyAccessException, so the drawn bitmap
		// never reaches showFixture.
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}
		presenter.showFixture(bitmap, fixture);
	}
}
