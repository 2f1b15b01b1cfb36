/*
 * Makes sure a Firebase user exists, and signs in anonymously only when there is no current user.
 * One entry suspends and reports whether a user is available. The other runs a callback once
 * sign-in has finished, or at once if a user is already signed in.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.events.AppUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class FirebaseAuthChecker {
    companion object authChecker {
        suspend fun isSignedInAfterReload(): Boolean {
            val auth = FirebaseAuth.getInstance()
            // An existing user skips the network call and counts as signed in.
            auth.currentUser?.let { return true }
            return try {
                // Suspends until the sign-in task reports back: success yields true and failure
                // yields false.
                suspendCancellableCoroutine<Boolean> { cont ->
                    auth.signInAnonymously()
                        .addOnSuccessListener { _ ->
                            cont.resume(true)
                        }
                        .addOnFailureListener {
                            cont.resume(false)
                        }
                }
            } catch (e: Exception) {
                AppUtils.log("Firebase error ${e.message}", "firebase")
                false
            }
        }

        fun ensureSignedIn(onComplete: () -> Unit) {
            try {
                val auth = Firebase.auth
                val currentUser = auth.currentUser
                if (currentUser == null) {
                    // onComplete runs when the task completes, whether sign-in succeeded or
                    // failed, so callers must check the user themselves.
                    auth.signInAnonymously()
                        .addOnSuccessListener { }
                        .addOnFailureListener {}
                        .addOnCompleteListener {onComplete()}
                } else {
                    // schon eingeloggt → sofort weiter
                    onComplete()
                }
            } catch (e: Exception) {
                AppUtils.log("Firebase error ${e.message}", "firebase")
            }
        }
    }
}
