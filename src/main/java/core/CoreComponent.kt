package core

import app.keyboard.setup.AppComponent

/** The app-wide component holder under the name the social hub's button adapter reads (privateInstance). */
typealias CoreComponent = AppComponent.Holder
