/*
 * Stands for androidx.collection's MutableSetWrapper (private to its file there, so not nameable here):
 * e is its parent, the real MutableScatterSet. a and b are that set's metadata and elements; collection
 * keeps them Kotlin-internal (public fields to Java), so they are read through Java reflection.
 */
package k

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet

class M_2(@JvmField val e: MutableScatterSet<*>)

val ScatterSet<*>.a: LongArray get() = ScatterSet::class.java.getField("metadata").get(this) as LongArray

@Suppress("UNCHECKED_CAST")
val ScatterSet<*>.b: Array<Any?> get() = ScatterSet::class.java.getField("elements").get(this) as Array<Any?>
