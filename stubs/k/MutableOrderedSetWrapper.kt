/*
 * Stands for androidx.collection's MutableOrderedSetWrapper (private to its file there, so not nameable
 * here): parent is the real MutableOrderedScatterSet. nodes, tail and elements are that set's fields of
 * those names; collection keeps them Kotlin-internal (public fields to Java), so they are read through
 * Java reflection.
 */
package k

import androidx.collection.MutableOrderedScatterSet
import androidx.collection.OrderedScatterSet

class MutableOrderedSetWrapper(@JvmField val parent: MutableOrderedScatterSet<*>)

val OrderedScatterSet<*>.nodes: LongArray get() = OrderedScatterSet::class.java.getField("nodes").get(this) as LongArray

val OrderedScatterSet<*>.tail: Int get() = OrderedScatterSet::class.java.getField("tail").getInt(this)

@Suppress("UNCHECKED_CAST")
val OrderedScatterSet<*>.elements: Array<Any?> get() = OrderedScatterSet::class.java.getField("elements").get(this) as Array<Any?>
