/*
 * Pulls articles from Firestore and saves them into the local articles repository, and does
 * nothing at all unless the signed-in check after reload passes.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository

class GetArticlesUseCase(private val articlesRepository: ArticlesRepository) {

    suspend fun execute() {
        if (FirebaseAuthChecker.authChecker.isSignedInAfterReload()){
            val firestoreRepo = FirestoreRepository()
            val articles = firestoreRepo.getArticles()
            articlesRepository.saveArticleDataModels(articles)
        }
    }

}
