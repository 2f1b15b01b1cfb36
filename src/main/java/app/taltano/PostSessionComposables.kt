package app.taltano

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brasania.evolved_user.ballmovement.R

// Kotlin form of PostSessionComposables.java: the post-session screen's shared composable lambdas.
// Its preview lambda (notesPreview) is not ported: it shows PostSessionScreenKt.showScreen, which
// is not in the sources.
object PostSessionComposables {
    /** Label of the continue button. */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.continue_label),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp)
        )
    }

    /** The settings icon, which opens the page's preferences dialog. */
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Filled.Settings, null, Modifier.size(20.dp))
    }
}
