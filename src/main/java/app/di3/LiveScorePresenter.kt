package app.di3

import android.graphics.Bitmap
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler
import com.qualeren.keyboard.livescore.api.model.Fixture

internal interface LiveScorePresenter : ToolbarHandler {

    fun showTile(livescoreTile: ToolbarButton)

    /**
     * The callback receives a match-found flag and a match id that may be null.
     */
    fun requestScores(callback: (Boolean, Int?) -> Unit)

    fun showFixture(image: Bitmap, fixture: Fixture)

    fun showScores(filter: MatchFilter)
}
