/*
 * Shows a list of install date strings as a heading followed by a lazily built column of cards,
 * one card per string in list order. DateInstallSection places the heading above DateInstallList.
 * DateInstallList renders each entry through the public DateInstallItem, which hands off to the
 * private card. The JvmName annotation fixes the JVM class name that holds these top-level
 * functions.
 */
@file:JvmName("DateInstallComposablesKt")

package app.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Kotlin form of DateInstallComposablesKt.java and DateInstallItemContent.java.

/** Lays out the title and the install date list in one column. */
@Composable
fun DateInstallSection(dateInstallList: List<String>) {
    // The dark gray background spans the full available height, even when the list is short or
    // empty.
    Column(
        modifier = Modifier.background(Color.DarkGray).fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Install Date", Modifier.padding(30.dp), textAlign = TextAlign.Center)
        DateInstallList(dateInstallList)
    }
}

@Composable
private fun DateInstallCard(title: String) {
    // RoundedCornerShape(33) is a percentage of the shorter side, so a one-line card looks almost
    // pill-shaped.
    Card(
        modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp).fillMaxWidth(),
        shape = RoundedCornerShape(33)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // wrapContentWidth(Alignment.Start) keeps the text at the card's left edge instead of
            // centring it.
            Text(title, Modifier.wrapContentWidth(Alignment.Start), color = Color.Gray, fontSize = 13.sp)
        }
    }
}

/** One card per install date, in a lazy column of 80% height capped at 400 dp. */
@Composable
fun DateInstallList(dateInstallList: List<String>) {
    // Modifiers apply in order. With 1000 dp available, fillMaxHeight makes an 800 dp slot, and
    // wrapContentHeight lets the list be shorter and sit at its top. heightIn then limits the list
    // to at most 400 dp.
    LazyColumn(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.8f).wrapContentHeight(Alignment.Top).heightIn(max = 400.dp)) {
        // Items are built by count and read by index, so an empty list shows only the heading.
        items(dateInstallList.size) { index -> DateInstallItem(dateInstallList[index]) }
    }
}

// Gives the lambdas access to the private card composable
@Composable
fun DateInstallItem(title: String) {
    DateInstallCard(title)
}
