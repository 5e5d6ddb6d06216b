package links

import androidx.lifecycle.asFlow
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.di.component.AppComponent
import di.modules.AppComponents
import kotlinx.coroutines.flow.Flow

/**
 * The quick links to show: the SDK's ranked quick links (QuickLinksRepository), each new ranking as
 * it is published.
 */
class LinkResolver {
    val source: Flow<List<QuickLink>> =
        (AppComponents.repository as AppComponent).quickLinksRepository.get().quickLinksLiveData.asFlow()
}
