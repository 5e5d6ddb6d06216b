package com.qualeren.sdk.adverts;

import ads.AdConfig;

public final class AdvertsLogger implements AdConfig.Logger {
  /**
   * Priority and message are passed on unchanged.
   */
  @Override
  public final void log(int priority, String message) {
    timber.log.Timber.log(priority, message);
  }
}
