/*
 * Each WallpapersView call below follows the same path: wrap the call and its arguments in a
 * command, give it to viewCommands.beforeApply, stop if no view is attached, otherwise call the
 * same method on every attached view, then pass the command to afterApply. The command classes at
 * the end carry the arguments so the call can be made again on a view that attaches later, and
 * their strategy decides whether that happens.
 */
package wallpapersview;

import java.util.Iterator;
import java.util.List;

import app.wallpapers.Wallpaper;
import app.wallpapers.WallpapersView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The wallpapers grid's view state (WallpapersPresenter$$ViewStateProvider builds it): every call is
 * recorded as a command with the strategy WallpapersView declares, then forwarded to the attached
 * views. The one-execution commands are not replayed; the latest wallpaper list is.
 */
public final class WallpapersViewState extends MvpViewState<WallpapersView> implements WallpapersView {
    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost; the queue applies it once a view attaches.
        this.viewCommands.beforeApply(command);
        // With no view, afterApply is skipped as well, so a one-execution command stays queued
        // until a view can receive it.
        if (this.hasNotView()) {
            return;
        }
        // Every attached view gets the call, not just the first, since several views can be
        // attached to one state.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((WallpapersView) iterator.next()).showLoading();
        }
        // afterApply runs only after the views were called; for a one-execution command this is
        // where the queue lets it go, so a view that attaches later does not show loading again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((WallpapersView) iterator.next()).showError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openWallpaper(Wallpaper wallpaper) {
        // The command keeps the wallpaper, so a view that missed the call still opens the same
        // wallpaper when it attaches.
        OpenWallpaperCommand command = new OpenWallpaperCommand(wallpaper);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((WallpapersView) iterator.next()).openWallpaper(wallpaper);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showWallpapers(List<Wallpaper> wallpapers) {
        ShowWallpapersCommand command = new ShowWallpapersCommand(wallpapers);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((WallpapersView) iterator.next()).showWallpapers(wallpapers);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The name passed to each command's super constructor is the tag the strategies match commands
     * by.
     */
    public final class ShowLoadingCommand extends ViewCommand<WallpapersView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(WallpapersView view) {
            view.showLoading();
        }
    }

    public final class ShowErrorCommand extends ViewCommand<WallpapersView> {
        public ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(WallpapersView view) {
            view.showError();
        }
    }

    public final class OpenWallpaperCommand extends ViewCommand<WallpapersView> {
        public final Wallpaper wallpaper;

        public OpenWallpaperCommand(Wallpaper wallpaper) {
            super("openWallpaper", OneExecutionStateStrategy.class);
            this.wallpaper = wallpaper;
        }

        @Override
        public final void apply(WallpapersView view) {
            view.openWallpaper(this.wallpaper);
        }
    }

    public final class ShowWallpapersCommand extends ViewCommand<WallpapersView> {
        public final List<Wallpaper> wallpapers;

        public ShowWallpapersCommand(List<Wallpaper> wallpapers) {
            // The add-to-end-single strategy matches queued commands by the "showWallpapers" tag,
            // so each new list replaces the earlier command and a reattaching view gets one call
            // with the newest list.
            super("showWallpapers", AddToEndSingleStrategy.class);
            this.wallpapers = wallpapers;
        }

        @Override
        public final void apply(WallpapersView view) {
            view.showWallpapers(this.wallpapers);
        }
    }
}
