/*
 * Maps string keys to test variants through a lookup table built from every entry. Unknown keys
 * throw IllegalArgumentException.
 */
package app.variant

enum class TestVariant(val key: String) {
    CONTROL("control");

    companion object VariantLookup {
        val byKey = TestVariant.entries.associateBy(TestVariant::key)

        fun fromKey(value: String): TestVariant {
            return byKey[value]
                ?: throw IllegalArgumentException("test variant $value not found in ${TestVariant.byKey.keys}}")
        }
    }
}
