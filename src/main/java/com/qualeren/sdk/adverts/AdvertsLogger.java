/*
 * Forwards each Nimbus log call to Timber with the priority and message unchanged.
 */
package com.qualeren.sdk.adverts;

import com.adsbynimbus.Nimbus;

public final class AdvertsLogger implements Nimbus.Logger {
  @Override
  public final void log(int priority, String message) {
    timber.log.Timber.log(priority, message);
  }
}
