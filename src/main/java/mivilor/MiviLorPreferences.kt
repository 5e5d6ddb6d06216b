package mivilor

import android.content.SharedPreferences

/** The social-hub cache's settings store (its expiry time). */
class MiviLorPreferences(val sharedPreferences: SharedPreferences)
