/*
 * Asks the owner's value provider again on every call.
 */
package lazy

class ValueGetter(
    private val owner: HomeScreenConfig
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.valueProvider.get()
    }
}
