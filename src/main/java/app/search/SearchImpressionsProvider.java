/*
 * Chooses its output by which constructor ran: the two-provider constructor sets class id 0 and
 * builds a new ErrorPresenter per call; the SocialHubInfo constructor sets class id 1 and returns
 * the dependency provider's ImpressionCounts unchanged.
 */
package app.search;

import app.util.ToastPresenter;
import hub.SocialHubInfo;

import com.qualeren.sdk.search.internal.impressions.ImpressionCounts;

/**
 * Provides, selected by [classId], either a new [ErrorPresenter] or the search widget
 * impressions from the dependency provider.
 */
public final class SearchImpressionsProvider implements dagger.internal.Factory {
  public final int classId;
  public final Object owner;
  public final javax.inject.Provider dependencyProvider;

  public SearchImpressionsProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider owner) {
    this.classId = 0;
    this.dependencyProvider = dependencyProvider;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    int i = this.classId;
    Object object = this.owner;
    javax.inject.Provider provider = this.dependencyProvider;
    switch (i) {
      case 0:
        // Here owner holds a Provider, and its value is fetched on every call alongside the
        // ToastPresenter.
        return new ErrorPresenter((ToastPresenter) provider.get(), ((javax.inject.Provider) object).get());
      default:
        SocialHubInfo host = (SocialHubInfo) object;
        ImpressionCounts counts = (ImpressionCounts) provider.get();
        // Dereferences host, so a null SocialHubInfo throws before the counts are returned; the
        // next check then rejects null counts.
        host.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counts, "defaultMochaSearchWidgetImpressions");
        return counts;
    }
  }

  public SearchImpressionsProvider(SocialHubInfo owner, javax.inject.Provider dependencyProvider) {
    this.classId = 1;
    this.owner = owner;
    this.dependencyProvider = dependencyProvider;
  }
}
