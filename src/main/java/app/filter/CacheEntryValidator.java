package app.filter;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import entries.CacheEntry;

public final class CacheEntryValidator {

  /** Entries whose token expires within this many seconds already count as expired. */
  public static final long MAX_AGE_SECONDS = TimeUnit.HOURS.toSeconds(1);

  public static final Pattern KEY_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

  public static CacheEntryValidator instance;

  public final com.bumptech.glide.manager.g_2 requestManager;

  public CacheEntryValidator(com.bumptech.glide.manager.g_2 requestManager) {
    this.requestManager = requestManager;
  }

  /**
   * Checks whether an entry has to be refreshed.
   *
   * @param entry the entry to check
   * @return {@code true} if the entry has no token or its token expires within
   *     {@link #MAX_AGE_SECONDS}, {@code false} otherwise
   */
  public final boolean isExpired(CacheEntry entry) {
    // A null or empty token is expired without looking at the times.
    if (TextUtils.isEmpty(entry.token)) {
      return true;
    }
    final long expirationTime = entry.expiresIn + entry.createdAt;
    // Both sides are in seconds. With createdAt 1000 and expiresIn 3000 the token ends at 4000; at
    // now 500 the limit is 4100, so it already counts as expired.
    return expirationTime < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + MAX_AGE_SECONDS;
  }
}
