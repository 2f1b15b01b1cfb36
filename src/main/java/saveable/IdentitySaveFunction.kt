/*
 * Save half of an identity saver: stores the value unchanged and ignores scope.
 */
package saveable

import androidx.compose.runtime.saveable.SaverScope

internal object IdentitySaveFunction : (SaverScope, Any) -> Any? {
    override fun invoke(scope: SaverScope, value: Any) = value
}
