// Stands for Firebase Auth's AuthResult: what signInAnonymously() of the sign-in stand-in answers.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
