package app.news

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient

/** One news entry as the news server sends it. */
typealias NewsApiItem = NewsApiClient.Item
