package app.flags;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;
import org.threeten.bp.zone.TzdbZoneRulesProvider;

/**
 * TZDB provider that obtains TZDB data from an asset.
 */
public final class TzdbAssetLoader extends ZoneRulesInitializer {

  /** The context to use to access the asset. */
  public final Context context;
  /** The name of the asset. */
  public final String ASSET_PATH;

  /**
   * Constructs the provider.
   */
  public TzdbAssetLoader(Context context) {
    this.context = context;
    this.ASSET_PATH = "org/threeten/bp/TZDB.dat";
  }

  @Override
  public final void initializeProviders() {
    InputStream is = null;
    TzdbZoneRulesProvider source;
    // The stream is closed before the source is used, so the TzdbRulesSource constructor must read
    // everything it needs from it.
    try {
      is = context.getAssets().open(ASSET_PATH);
      source = new TzdbZoneRulesProvider(is);
    } catch (IOException ex) {
      // A missing or unreadable asset is rethrown unchecked, so initialize fails instead of
      // registering nothing.
      throw new IllegalStateException(ASSET_PATH + " missing from assets", ex);
    } finally {
      // The stream is null when open itself threw.
      if (is != null) {
        try {
          is.close();
        } catch (IOException ex) {
          // ignore
        }
      }
    }
    // Registration happens only after parsing succeeded and the stream is closed.
    ZoneRulesProvider.registerProvider(source);
  }

}
