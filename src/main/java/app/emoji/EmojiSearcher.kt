package app.emoji

/**
 * The emoji search source MochaEmojiRepo holds; EmojiSearchDatabases (the bundled per-language
 * search databases) is the one implementation.
 */
internal interface EmojiSearcher
