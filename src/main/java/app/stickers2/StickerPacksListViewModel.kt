package app.stickers2

/** The sticker packs list's view model under the name its loaders take. */
typealias StickerPacksListViewModel = StickerPacksViewModel
