/*
 * Restore half of an identity saver: returns the saved value unchanged.
 */
package saveable

internal object IdentityRestoreFunction : (Any) -> Any? {
    override fun invoke(value: Any) = value
}
