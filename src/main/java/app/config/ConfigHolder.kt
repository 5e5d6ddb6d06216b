package app.config

/** The fetch of the remote app config, run on each resume of the main app once it is set. */
object ConfigHolder {

    var configSource: (() -> Unit)? = null
}
