/*
 * Stands for androidx.collection's MutableSetWrapper (private to its file there, so not nameable here):
 * parent is the real MutableScatterSet. metadata and elements are that set's fields of those names;
 * collection keeps them Kotlin-internal (public fields to Java), so they are read through Java reflection.
 */
package k

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet

class MutableSetWrapper(@JvmField val parent: MutableScatterSet<*>)

val ScatterSet<*>.metadata: LongArray get() = ScatterSet::class.java.getField("metadata").get(this) as LongArray

@Suppress("UNCHECKED_CAST")
val ScatterSet<*>.elements: Array<Any?> get() = ScatterSet::class.java.getField("elements").get(this) as Array<Any?>
