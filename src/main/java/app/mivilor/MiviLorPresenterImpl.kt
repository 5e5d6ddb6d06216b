package app.mivilor

/** The hub's presenter under the name its network handler takes it by. */
typealias MiviLorPresenterImpl = MiviLorPresenter
