package resourceprovider

import android.content.Context

/** The app's resources, for the overlay. */
class ResourceProvider(val context: Context)
