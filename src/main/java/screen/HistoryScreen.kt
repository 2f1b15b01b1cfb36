/*
 * Shows this month's recorded sessions as a scrolling list. It loads them once from the database
 * through the app's Koin container and maps each one to a list row.
 */
package screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.SessionUIModel
import app.data2.AppDao
import app.history.SessionHistoryMapper
import org.koin.core.context.GlobalContext
import java.util.Calendar

/** The history list in Compose, as HistoryFragment shows it in Compose mode: this month's sessions. */
object HistoryScreen {
    @Composable
    fun show() {
        var sessions by remember { mutableStateOf(emptyList<SessionUIModel>()) }
        // Keyed on Unit, the load runs once when the screen enters composition, and assigning
        // sessions recomposes the list.
        LaunchedEffect(Unit) {
            val mapper = SessionHistoryMapper()
            val now = Calendar.getInstance()
            // Calendar.MONTH counts from 0, so March reads 2 and is passed as 3. The returned pair
            // gives the query's lower and upper bounds.
            val range = mapper.monthRange(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR))
            val appDao = GlobalContext.get().get<AppDao>()
            sessions = appDao.getSessions(range.first, range.second).map { mapper.toHistoryItem(it) }
        }
        LazyColumn {
            items(sessions) { session ->
                Column(Modifier.padding(8.dp)) {
                    // A session without a program name shows an empty line.
                    Text(session.programName ?: "")
                    Text("${session.time}  ${session.duration}")
                    session.note?.let { Text(it) }
                }
            }
        }
    }
}
