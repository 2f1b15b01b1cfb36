/*
 * Presents a ScatterSet as a read-only Kotlin Set by forwarding every query to it.
 */
package app.keys

import androidx.collection.ScatterSet
class ReadOnlyKeySet<T>(val map: ScatterSet<T>) : Set<T> {

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun contains(element: T): Boolean = map.contains(element)

    /**
     * Returns true for an empty collection.
     */
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { map.contains(it) }

    /**
     * The generator yields lazily, one element per next call.
     */
    override fun iterator(): Iterator<T> = iterator {
        // ScatterSet's public forEach walks the occupied slots.
        map.forEach { yield(it) }
    }

}
