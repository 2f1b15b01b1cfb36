/*
 * Resumes a coroutine with the snapshot of an article document in one language, or hands control
 * to an optional fallback when that document is absent.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ArticleLanguageFetchCallback(
    private val continuation: Continuation<FirestoreResult>,
    private val fallback: (() -> Unit)?,
    private val languageCode: String?
) : (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        if (documentSnapshot.exists()) {
            continuation.resume(FirestoreResult.SuccessResult(documentSnapshot))
        } else {
            // When fallback is non-null, its invoke returns Unit, so the elvis branch is skipped
            // and the continuation is not resumed here. The ErrorResult is sent only when fallback
            // is null.
            fallback?.invoke() ?: continuation.resume(FirestoreResult.ErrorResult("Article introuvable pour la langue : $languageCode"))
        }
    }
}
