/*
 * Orders strings by length alone, so "ab" sorts before "abc" and equal lengths tie.
 */
package app.analytics

internal class LengthComparator : Comparator<String> {

  override fun compare(o1: String, o2: String): Int {
    return compareValues(o1.length, o2.length)
  }
}
