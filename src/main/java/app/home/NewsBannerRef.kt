/*
 * Blocks until the latest news arrives and wraps its image and url as a web-link banner, or
 * returns null when the result or its value is null.
 */
package app.home

class NewsBannerRef(val receiver: HttpRepository) : Function0<Repository.Banner.WebLink?> {

    override fun invoke(): Repository.Banner.WebLink? {
        val news = receiver.newsRepository.fetchLatestNews(1).blockingGet()
        return news?.value?.let{
            Repository.Banner.WebLink(
                imageUrl = it.imageUrl,
                link = it.url
            )
        }
    }
}
