@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.keys

import androidx.collection.ScatterSet
class ReadOnlyKeySet<T>(val map: ScatterSet<T>) : Set<T> {

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun contains(element: T): Boolean = map.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { map.contains(it) }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = iterator {
        val keys = map.elements
        val control = map.metadata
        val lastIndex = control.size - 2
        for (i in 0..lastIndex) {
            var word = control[i]
            // Skip groups in which every slot is empty or deleted
            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                // Groups hold 8 slots, except the last (i == lastIndex), which holds 7: there (i -
                // lastIndex).inv() is -1 and ushr 31 yields 1.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    // A control byte below 0x80 marks an occupied slot
                    if (word and 255L < 128L) {
                        // The key index is the group number times 8 plus the slot.
                        yield(keys[(i shl 3) + slot] as T)
                    }
                    word = word shr 8
                }
                if (slotCount != 8) return@iterator
            }
        }
    }

}
