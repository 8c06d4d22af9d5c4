/*
 * Stands for androidx.collection's MutableOrderedSetWrapper (private to its file there, so not nameable
 * here): e is its parent, the real MutableOrderedScatterSet. c, e and b are that set's nodes, tail and
 * elements; collection keeps them Kotlin-internal (public fields to Java), so they are read through
 * Java reflection.
 */
package k

import androidx.collection.MutableOrderedScatterSet
import androidx.collection.OrderedScatterSet

class I_2(@JvmField val e: MutableOrderedScatterSet<*>)

val OrderedScatterSet<*>.c: LongArray get() = OrderedScatterSet::class.java.getField("nodes").get(this) as LongArray

val OrderedScatterSet<*>.e: Int get() = OrderedScatterSet::class.java.getField("tail").getInt(this)

@Suppress("UNCHECKED_CAST")
val OrderedScatterSet<*>.b: Array<Any?> get() = OrderedScatterSet::class.java.getField("elements").get(this) as Array<Any?>
