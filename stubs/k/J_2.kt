/*
 * J_2 is androidx.collection's ScatterMap. a and c are its metadata and values; collection keeps them
 * Kotlin-internal (public fields to Java), so they are read through Java reflection.
 */
package k

import androidx.collection.ScatterMap

typealias J_2 = ScatterMap<*, *>

val ScatterMap<*, *>.a: LongArray get() = ScatterMap::class.java.getField("metadata").get(this) as LongArray

@Suppress("UNCHECKED_CAST")
val ScatterMap<*, *>.c: Array<Any?> get() = ScatterMap::class.java.getField("values").get(this) as Array<Any?>
