// Stands for Firestore's entry point: every instance reads and writes the one local store (LocalDocuments).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(Query.checkPath(collectionPath, 1));
    }
}
