/*
 * Seeds Firestore with two articles and the settings that turn articles on, then builds home
 * twice. The first home stores the fetched articles in preferences, and the second reads them back
 * and shows the Articles tab. The test then selects that tab and checks the list's order and
 * readability. Next it opens the first article, toggles reactions and checks both the reaction
 * stored through the Koin-provided ArticleUseCase and the button tints. Every wait pumps the main
 * loop through runMainLoopUntil. Koin and the remote documents are reset after each test so the
 * next one starts a fresh app.
 */
package app.articles

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.clearRemoteDocuments
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.data.model.Reaction
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticleUseCase
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article.ArticleActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Articles tab of home, turned on by the remote settings, and the article screen it opens. */
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {
    /**
     * Application context used to resolve colour resources for the tint checks.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stops the Koin graph the application started, so the next test's application can start it
     * again.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Deletes the remote documents so later tests do not see these articles or settings.
     */
    @After
    fun clearRemote() = clearRemoteDocuments()

    /**
     * Pumps the main loop until check returns true, and fails with this message otherwise.
     */
    private fun eventually(check: () -> Boolean) = runMainLoopUntil("not reached in time", check)

    /**
     * Reads the text under id from each attached child, in child order; it covers the whole list
     * only while every item is laid out, as both of the two items are here.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * Two articles, the later one first in the document, and the remote settings that turn articles on.
     * The image addresses have no scheme, so the list's image loads fail at once without the network.
     */
    private fun seed() {
        val db = Firebase.firestore
        db.collection("Settings").document("settings").set(mapOf("at" to mapOf("ia" to true)))
        // createdAt is 2000 for "later" and 1000 for "first", and the list is expected as Breathe
        // then Hold, so the order comes from createdAt ascending, not from the document's key
        // order.
        db.collection("content").document("articles").collection("articles").document("en").set(mapOf(
            "later" to mapOf("id" to "later", "title" to "Hold", "imageUrl" to "articles/later.png", "createdAt" to 2000, "sections" to listOf(mapOf("title" to "Pause", "content" to "Hold four"))),
            "first" to mapOf("id" to "first", "title" to "Breathe", "imageUrl" to "articles/first.png", "createdAt" to 1000, "sections" to listOf(
                mapOf("title" to "In", "content" to "Breathe in slowly"), mapOf("title" to "Out", "content" to "Breathe out")))))
    }

    /** Starts the app from its launcher and gives the intent it opens home with. */
    private fun homeIntent(): Intent = startAppFromLauncher()

    /** Opens the article as a tap on the first card of the list does. */
    private fun openFirstArticle(home: Main2Activity, list: RecyclerView): ArticleActivity {
        // The click only records the started intent on the home's shadow, so the article activity
        // is built by hand from that recorded intent.
        list.getChildAt(0).findViewById<View>(R.id.secondOfferCardView).performClick()
        val article = Robolectric.buildActivity(ArticleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Waits until both sections of "first" (In and Out) are bound.
        eventually { article.findViewById<RecyclerView>(R.id.recyclerView).childCount == 2 }
        return article
    }

    /**
     * Default colour of the button's tint list; the !! fails the test if no tint was set.
     */
    private fun tint(article: ArticleActivity, button: Int) = article.findViewById<ImageButton>(button).imageTintList!!.defaultColor

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    /**
     * Reaction stored for article id "first", read through the use case in the running Koin graph;
     * the !! fails the test if nothing is stored.
     */
    private fun storedReaction() = GlobalContext.get().get<ArticleUseCase>().findArticleReaction("first")!!.reaction

    @Test
    fun theArticlesTabListsThemByDateAndAReactionStaysOnTheArticle() {
        seed()
        val intent = homeIntent()
        // Home stores the articles it fetches; the tab shows once some are stored, on the next home.
        Robolectric.buildActivity(Main2Activity::class.java, intent).setup()
        // Waits until the first home has written the fetched list under the articles_key
        // preference, and looking for "later" proves the seeded data arrived rather than an empty
        // value.
        eventually { GlobalContext.get().get<PreferencesStore>().getString("articles", "articles_key", "").contains("later") }
        // A second home built from the same intent starts with the stored articles, which is when
        // the tab item becomes visible.
        val home = Robolectric.buildActivity(Main2Activity::class.java, intent).setup().get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavView)
        eventually { tabs.menu.findItem(R.id.nav_articles).isVisible }

        // Selecting the item switches tabs as a tap would; the list view only exists afterwards,
        // hence the ?. in the next wait.
        tabs.selectedItemId = R.id.nav_articles
        eventually { home.findViewById<RecyclerView>(R.id.articleListRV)?.childCount == 2 }
        val list = home.findViewById<RecyclerView>(R.id.articleListRV)
        assertEquals(listOf("Breathe", "Hold"), list.texts(R.id.textViewBelowCard))
        assertScreenReadable(list.parent as View)

        val article = openFirstArticle(home, list)
        assertEquals("Breathe", article.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(listOf("In", "Out"), article.findViewById<RecyclerView>(R.id.recyclerView).texts(R.id.title))
        assertScreenReadable(article.findViewById(android.R.id.content))
        // A first like stores LIKE.
        article.findViewById<View>(R.id.likeButton).performClick()
        assertEquals(Reaction.LIKE, storedReaction())
        article.findViewById<View>(R.id.closeButton).performClick()

        // The reopened screen is a new activity, so its green like tint comes from state that
        // outlived the closed screen.
        val again = openFirstArticle(home, list)
        assertEquals(color(R.color.Green), tint(again, R.id.likeButton))
        // A second like clears it; a dislike then takes its place.
        again.findViewById<View>(R.id.likeButton).performClick()
        assertEquals(Reaction.NEUTRAL, storedReaction())
        again.findViewById<View>(R.id.dislikeButton).performClick()
        assertEquals(Reaction.DISLIKE, storedReaction())
        // After the dislike, like is Gray and dislike is Red: each reaction tints only its own
        // button.
        assertEquals(listOf(color(R.color.Gray), color(R.color.Red)), listOf(tint(again, R.id.likeButton), tint(again, R.id.dislikeButton)))
    }
}
