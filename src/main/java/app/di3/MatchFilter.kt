package app.di3

/** The live-score card's fixture filter under the name the card's presenter and adapters use. */
typealias MatchFilter = Filter
