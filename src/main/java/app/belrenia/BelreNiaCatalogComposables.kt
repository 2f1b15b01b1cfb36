/*
 * Keeps composable lambdas as fields of one object, so callers pass the same instances on every
 * recomposition. They are an empty slot and icons for back, add, edit and delete.
 */
package app.belrenia

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Kotlin form of BelreNiaCatalogComposables.java and its lambdas CatalogLambda1-5.java: the
// composable lambda singletons of the breath-work catalog screen.
object BelreNiaCatalogComposables {
    /**
     * Draws nothing, for a slot that must be filled but stay empty.
     */
    val lambda1: @Composable () -> Unit = {}

    /**
     * The suppression covers the deprecated, non-mirrored back arrow.
     */
    @Suppress("DEPRECATION")
    val lambda2: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, "Back") }

    val lambda3: @Composable () -> Unit = { Icon(Icons.Filled.Add, "Add new belreNia") }

    /**
     * The edit and delete icons have no content description and are tinted white.
     */
    val lambda4: @Composable () -> Unit = { Icon(Icons.Filled.Edit, "", tint = Color.White) }

    val lambda5: @Composable () -> Unit = { Icon(Icons.Filled.Delete, "", tint = Color.White) }
}
