/*
 * Stands for androidx.collection's Values, the values collection of a ScatterMap (private to its file
 * there, so not nameable here): e is its parent map, typed as wide as V_2's cast shows.
 */
package k

class W_2(@JvmField val e: Any)
