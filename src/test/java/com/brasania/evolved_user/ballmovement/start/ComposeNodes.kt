package com.brasania.evolved_user.ballmovement.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The first Compose view at or under view, or null. */
private fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

/** Every semantics node of the Compose content under root, in tree order (the unmerged tree when asked); none while there is none. */
fun semanticsNodes(root: View, unmerged: Boolean = false): List<SemanticsNode> =
    composeRoot(root)?.semanticsOwner?.let { (if (unmerged) it.unmergedRootSemanticsNode else it.rootSemanticsNode).subtree() }.orEmpty()

/** This node and every node under it, in tree order. */
fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()
