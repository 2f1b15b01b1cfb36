/*
 * Keeps up to a fixed number of released objects in a stack for reuse. Release pushes onto the
 * array after rejecting an object that is already pooled by identity. Acquire pops the most recent
 * one and returns null when the pool is empty.
 */
package pool

import androidx.core.util.Pools

class SimpleObjectPool(maxPoolSize: Int) : Pools.Pool<Any> {
    private val pool: Array<Any?>
    private var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    private fun containsInstance(instance: Any): Boolean {
        for (i in 0..<this.size) {
            if (this.pool[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        // The identity scan makes each release cost O(size), and a repeated release throws
        // IllegalStateException.
        check(!this.containsInstance(instance)) { "Already in the pool!" }
        if (this.size < this.pool.size) {
            this.pool[this.size] = instance
            this.size++
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (this.size > 0) {
            val lastPooledIndex: Int = this.size - 1
            val instance = this.pool[lastPooledIndex]
            this.pool[lastPooledIndex] = null
            this.size--
            return instance
        }
        return null
    }
}
