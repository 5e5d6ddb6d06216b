/*
 * Groups three color ints for the list background, ad background and ad headline.
 */
package app.ads2

data class AdmobViewTheme(
    val listBackgroundColor: Int,
    val adBackgroundColor: Int,
    val adHeadlineColor: Int
)
