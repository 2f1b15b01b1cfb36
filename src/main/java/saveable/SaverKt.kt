package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Creates [Saver] from [save] and [restore] functions.
 * [save] is evaluated in context of [SaverScope], which provides a way to check if an object can
 * be saved.
 */
fun <T : Any> Saver(
    save: SaverScope.(value: T) -> Any?,
    restore: (value: Any) -> T?
): Saver<T, Any> = object : Saver<T, Any> {
    // Runs the lambda with this scope as receiver, so save can call canBeSaved.
    override fun SaverScope.save(value: T): Any? = save.invoke(this, value)

    override fun restore(value: Any) = restore.invoke(value)
}

/**
 * Creates the default implementation of [Saver] that saves and restores values as is.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> autoSaver(): Saver<T, Any> = IdentitySaver as Saver<T, Any>

/**
 * One shared instance serves every type. autoSaver only casts it.
 */
private val IdentitySaver = Saver<Any>(IdentitySaveFunction, IdentityRestoreFunction)
