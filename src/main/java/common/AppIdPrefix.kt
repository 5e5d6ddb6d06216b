package common

import app.livescore.fixture.FixtureTextBinder

/** This name prefixed with the app id, as the app names its files, databases and preferences. */
fun String.prefixWithAppId(): String = FixtureTextBinder.prefixWithAppId(this)
