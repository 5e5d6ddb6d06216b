package app.mivilor

/** The hub's info card content under the name its presenter and adapter use. */
typealias MiviLorInfo = MiviLorInfoItemData
