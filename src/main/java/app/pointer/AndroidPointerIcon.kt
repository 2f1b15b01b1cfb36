/*
 * Compose pointer icon keyed solely by an integer type; instances of this exact class with equal
 * types compare equal and share a hash.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerIcon

class AndroidPointerIcon(val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AndroidPointerIcon

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
