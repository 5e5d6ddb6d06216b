/*
 * Lazily builds a VersionPreferences over an encrypted SharedPreferences file, using a 256-bit
 * AES-GCM master key kept in the Android Keystore under the default alias. Preference keys are
 * encrypted with AES256-SIV and values with AES256-GCM.
 */
package com.qualeren.sdk.ml.internal.framework.preferences

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedPreferencesProvider(private val context: Context) {

    /**
     * This is a Lazy object, not a delegated property, so callers must read value; the key and
     * file are created on first access, and if creation throws, the next access tries again.
     */
    val encryptedPreferences = lazy {
      // EncryptedSharedPreferences stores the data in an encrypted file
      val masterKey = MasterKey.Builder(context)
          .setKeyGenParameterSpec(
              KeyGenParameterSpec.Builder(
                  MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                  KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT,
              )
                  .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                  .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                  .setKeySize(256)
                  .build(),
          )
          .build()

      EncryptedSharedPreferences.create(
          context,
          PREFERENCES_FILE,
          masterKey,
          EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
          EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
      ).let(::VersionPreferences)
    }

    private companion object {
      const val PREFERENCES_FILE = "mocha_ml_preferences"
    }
}
