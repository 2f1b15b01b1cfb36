// Stands for Firebase Auth's FirebaseUser: the anonymous user of the sign-in stand-in.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
