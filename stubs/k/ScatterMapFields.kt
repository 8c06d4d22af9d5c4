/*
 * androidx.collection's ScatterMap keeps its metadata and values fields Kotlin-internal (public fields
 * to Java), so they are read through Java reflection.
 */
package k

import androidx.collection.ScatterMap

val ScatterMap<*, *>.metadata: LongArray get() = ScatterMap::class.java.getField("metadata").get(this) as LongArray

@Suppress("UNCHECKED_CAST")
val ScatterMap<*, *>.values: Array<Any?> get() = ScatterMap::class.java.getField("values").get(this) as Array<Any?>
