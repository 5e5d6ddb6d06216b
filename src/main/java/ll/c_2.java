/*
 * Abstract base that extends j_2 and implements n_2; a_2 and b_2 both extend it.
 */
package ll;

import pk.j_2;
import pk.n_2;

public abstract class c_2<T> extends j_2<T> implements n_2<T> {}
