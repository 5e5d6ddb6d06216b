/*
 * Converts news API items one-to-one into repository news items, keeping their order and copying
 * created time, text, image and url; an empty input yields an empty list.
 */
package app.home

import app.news.NewsApiItem

object NewsItemMapper : Function1<List<NewsApiItem>, List<Repository.NewsItem>> {
    override fun invoke(items: List<NewsApiItem>): List<Repository.NewsItem> {
        val ret = mutableListOf<Repository.NewsItem>()
        for(item: NewsApiItem in items){
            ret.add(Repository.NewsItem(
                created = item.created,
                text = item.text,
                imageUrl = item.imageUrl,
                url = item.url
            ))
        }
        return ret
    }
}
