/*
 * Moxy view state for the home screen, placed between the presenter and any attached HomeView
 * instances. Each show method wraps its arguments in a command and records it in the command
 * queue. If views are attached, it then calls the same method on each one. A view that attaches
 * later is brought up to date by replaying the recorded commands. Every command uses
 * AddToEndSingleStrategy, which keeps only the newest command with a given tag, so only the last
 * call of each kind is replayed.
 */
package home;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class HomeViewState extends MvpViewState<HomeView> implements HomeView {

    /**
     * Each command class holds the call's arguments and, in apply, repeats the call on the view it
     * is given; the queue replays these objects.
     */
    public final class ShowBannersCommand extends ViewCommand<HomeView> {
        public final List<BannerItem> banners;

        /**
         * The list is stored as given, so any later change the caller makes to it shows up when
         * the command is replayed.
         */
        public ShowBannersCommand(List banners) {
            // The tag passed here identifies the command to the strategy, so a new showBanners
            // replaces the previous one instead of queueing behind it.
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = banners;
        }

        @Override
        public final void apply(HomeView homeView) {
            ((HomeView) homeView).showBanners(this.banners);
        }
    }

    public final class ShowEmptyContentMessageCommand extends ViewCommand<HomeView> {
        /**
         * A command without arguments still keeps one entry per tag, so repeated
         * showEmptyContentMessage calls are replayed only once.
         */
        public ShowEmptyContentMessageCommand() {
            super("showEmptyContentMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(HomeView homeView) {
            ((HomeView) homeView).showEmptyContentMessage();
        }
    }

    public final class ShowNewsCommand extends ViewCommand<HomeView> {
        public final List<ListItem> news;

        public ShowNewsCommand(List news) {
            super("showNews", AddToEndSingleStrategy.class);
            this.news = news;
        }

        @Override
        public final void apply(HomeView homeView) {
            ((HomeView) homeView).showNews(this.news);
        }
    }

    public final class ShowNewsErrorCommand extends ViewCommand<HomeView> {
        /**
         * showNewsError and showShopError have separate tags, so a new view can have both errors
         * replayed to it.
         */
        public ShowNewsErrorCommand() {
            super("showNewsError", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(HomeView homeView) {
            ((HomeView) homeView).showNewsError();
        }
    }

    public final class ShowShopErrorCommand extends ViewCommand<HomeView> {
        public ShowShopErrorCommand() {
            super("showShopError", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(HomeView homeView) {
            ((HomeView) homeView).showShopError();
        }
    }

    public final class ShowShopItemsCommand extends ViewCommand<HomeView> {
        public final List<ItemModel> shopItems;

        public ShowShopItemsCommand(List shopItems) {
            super("showShopItems", AddToEndSingleStrategy.class);
            this.shopItems = shopItems;
        }

        @Override
        public final void apply(HomeView homeView) {
            ((HomeView) homeView).showShopItems(this.shopItems);
        }
    }

    public final class ShowWallpapersSectionCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        public ShowWallpapersSectionCommand(boolean visible) {
            super("showWallpapersSection", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(HomeView homeView) {
            ((HomeView) homeView).showWallpapersSection(this.visible);
        }
    }

    @Override
    public final void showBanners(List<BannerItem> list) {
        ShowBannersCommand showBannersCommand = new ShowBannersCommand(list);
        // beforeApply runs before the view check, so the command is stored even when no view is
        // attached and can be replayed when one attaches.
        this.viewCommands.beforeApply(showBannersCommand);
        // With no view attached the method returns here, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the same list object.
        for (HomeView bannersList : this.views) {
            bannersList.showBanners(list);
        }
        // afterApply runs only after every attached view has received the call.
        this.viewCommands.afterApply(showBannersCommand);
    }

    @Override
    public final void showEmptyContentMessage() {
        ShowEmptyContentMessageCommand showEmptyContentMessageCommand = new ShowEmptyContentMessageCommand();
        this.viewCommands.beforeApply(showEmptyContentMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView showEmptyContentMessage : this.views) {
            showEmptyContentMessage.showEmptyContentMessage();
        }
        this.viewCommands.afterApply(showEmptyContentMessageCommand);
    }

    @Override
    public final void showNews(List<ListItem> list) {
        // showNews and showNewsError have different tags, so neither removes the other; a later
        // view gets both replayed, in the order they were last issued.
        ShowNewsCommand showNewsCommand = new ShowNewsCommand(list);
        this.viewCommands.beforeApply(showNewsCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView showNews : this.views) {
            showNews.showNews(list);
        }
        this.viewCommands.afterApply(showNewsCommand);
    }

    @Override
    public final void showNewsError() {
        ShowNewsErrorCommand showNewsErrorCommand = new ShowNewsErrorCommand();
        this.viewCommands.beforeApply(showNewsErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView showNewsError : this.views) {
            showNewsError.showNewsError();
        }
        this.viewCommands.afterApply(showNewsErrorCommand);
    }

    @Override
    public final void showShopError() {
        ShowShopErrorCommand showShopErrorCommand = new ShowShopErrorCommand();
        this.viewCommands.beforeApply(showShopErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView showShopError : this.views) {
            showShopError.showShopError();
        }
        this.viewCommands.afterApply(showShopErrorCommand);
    }

    @Override
    public final void showShopItems(List<ItemModel> list) {
        ShowShopItemsCommand showShopItemsCommand = new ShowShopItemsCommand(list);
        this.viewCommands.beforeApply(showShopItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView showShopItems : this.views) {
            showShopItems.showShopItems(list);
        }
        this.viewCommands.afterApply(showShopItemsCommand);
    }

    @Override
    public final void showWallpapersSection(boolean z) {
        // The boolean is kept in the command, so a replay restores the last visibility that was
        // set, whether true or false.
        ShowWallpapersSectionCommand showWallpapersSectionCommand = new ShowWallpapersSectionCommand(z);
        this.viewCommands.beforeApply(showWallpapersSectionCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView showWallpapersSection : this.views) {
            showWallpapersSection.showWallpapersSection(z);
        }
        this.viewCommands.afterApply(showWallpapersSectionCommand);
    }
}
