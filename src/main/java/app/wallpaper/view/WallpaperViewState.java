/*
 * Records each call on the wallpaper view as a Moxy command and forwards it to every attached
 * view. Each method builds a command, passes it to viewCommands.beforeApply so its strategy can
 * queue it, returns early if no view is attached, otherwise calls the same method on every
 * attached view and then calls afterApply. Thumbnail and button-state commands use
 * AddToEndSingleStrategy, so views that attach later receive only the latest of each. The error
 * and preview commands use OneExecutionStateStrategy and are removed once they have been applied.
 */
package app.wallpaper.view;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class WallpaperViewState extends MvpViewState<WallpaperView> implements WallpaperView {
    @Override
    public final void setButtonEnabled(boolean enabled) {
        WallpaperViewState.ShowWallpaperFeatureAvailableCommand command = new WallpaperViewState.ShowWallpaperFeatureAvailableCommand(enabled);
        // beforeApply has to run before the view check so the command is queued even when nothing
        // is attached; the early return then skips afterApply, leaving the command for the next
        // view to attach.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            WallpaperView view = (WallpaperView) iterator.next();
            view.setButtonEnabled(enabled);
        }

        // afterApply lets the strategy keep or drop the command now that it has been delivered.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showThumbnail(String wallpaper) {
        WallpaperViewState.ShowWallpaperCommand command = new WallpaperViewState.ShowWallpaperCommand(wallpaper);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            WallpaperView view = (WallpaperView) iterator.next();
            view.showThumbnail(wallpaper);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showFullScreenError() {
        WallpaperViewState.ShowNoConnectionErrorCommand command = new WallpaperViewState.ShowNoConnectionErrorCommand();
        // With no view attached, this one-shot error stays queued and is shown once when a view
        // attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            WallpaperView view = (WallpaperView) iterator.next();
            view.showFullScreenError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showWallpaperPreview(String wallpaper) {
        // The command tag is showDialog and its field is named message, but it carries the
        // wallpaper string for the preview.
        WallpaperViewState.ShowDialogCommand command = new WallpaperViewState.ShowDialogCommand(wallpaper);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            WallpaperView view = (WallpaperView) iterator.next();
            view.showWallpaperPreview(wallpaper);
        }

        this.viewCommands.afterApply(command);
    }

    public final class ShowNoConnectionErrorCommand extends ViewCommand<WallpaperView> {
        public ShowNoConnectionErrorCommand() {
            super("showNoConnectionError", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(WallpaperView view) {
            view.showFullScreenError();
        }
    }

    public final class ShowDialogCommand extends ViewCommand<WallpaperView> {
        public final String message;

        public ShowDialogCommand(String message) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(WallpaperView view) {
            view.showWallpaperPreview(this.message);
        }
    }

    public final class ShowWallpaperCommand extends ViewCommand<WallpaperView> {
        public final String wallpaper;

        public ShowWallpaperCommand(String wallpaper) {
            // A newer thumbnail command replaces any earlier one in the queue, so a reattached
            // view shows only the last wallpaper.
            super("showWallpaper", AddToEndSingleStrategy.class);
            this.wallpaper = wallpaper;
        }

        @Override
        public final void apply(WallpaperView view) {
            view.showThumbnail(this.wallpaper);
        }
    }

    public final class ShowWallpaperFeatureAvailableCommand extends ViewCommand<WallpaperView> {
        public final boolean available;

        public ShowWallpaperFeatureAvailableCommand(boolean available) {
            super("showWallpaperFeatureAvailable", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public final void apply(WallpaperView view) {
            view.setButtonEnabled(this.available);
        }
    }
}
