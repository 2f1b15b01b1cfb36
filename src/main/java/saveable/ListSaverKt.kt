package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Creates a [Saver] of lists; every non-null item produced by [save] must be savable in the
 * current [SaverScope].
 *
 * @param save A function that writes items from the list into the general representation used
 * by the [Saver] interface.
 * @param restore A function that reads items from the list in the general representation used
 * by the [Saver] interface.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> listSaver(
    save: (scope: SaverScope, value: T) -> List<Any?>,
    restore: (list: List<Any?>) -> T?
): Saver<T, Any> = Saver(
    save = { value ->
        with(save(this, value)) {
            // Any non-null item that can't be saved throws IllegalArgumentException.
            require(all { it == null || canBeSaved(it) }) {
                "item can't be saved"
            }
            // An empty list saves as null. Otherwise the items are copied into an ArrayList.
            if (isEmpty()) null else ArrayList(this)
        }
    },
    restore = restore as (Any) -> T?
)
