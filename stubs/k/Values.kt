/*
 * Stands for androidx.collection's Values, the values collection of a ScatterMap (private to its file
 * there, so not nameable here): parent is its map, typed as wide as yieldMapValues's cast shows.
 */
package k

class Values(@JvmField val parent: Any)
