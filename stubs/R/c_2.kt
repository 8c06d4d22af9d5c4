/*
 * Stands for R8's merge of iterator objects: kotlin's GeneratorSequence iterator and androidx.collection's
 * MutableSetWrapper / MutableOrderedSetWrapper iterators (anonymous there, so not nameable here). It wraps
 * the real iterator: hasNext and next hand on to it, and current is the collection iterator's current slot,
 * reached through its public getCurrent/setCurrent.
 */
package R

class c_2(private val real: Iterator<*>) {
    constructor(sequence: Sequence<*>) : this(sequence.iterator())

    fun hasNext(): Boolean = real.hasNext()

    fun next(): Any? = real.next()

    var current: Int
        get() = real.javaClass.getMethod("getCurrent").invoke(real) as Int
        set(value) {
            real.javaClass.getMethod("setCurrent", Int::class.javaPrimitiveType).invoke(real, value)
        }
}
