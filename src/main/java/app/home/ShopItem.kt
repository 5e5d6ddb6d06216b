package app.home

/** The shop item the home presenter shows (HomeView.showShopItems). */
typealias ShopItem = home.ItemModel
