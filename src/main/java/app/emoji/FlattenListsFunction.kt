/*
 * Joins zipped results, each cast to List<String>, into one list in input order.
 */
package app.emoji

object FlattenListsFunction : Function1<Array<Any?>, List<String>> {

    override fun invoke(lists: Array<Any?>): List<String> {
        val result = ArrayList<String>()

        for (list in lists) {
            result += list as List<String>
        }

        return result.toList()
    }
}
