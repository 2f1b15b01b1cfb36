// Stands for Firestore's CollectionReference: a collection path in the local store.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, null, null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(checkPath(path + "/" + documentPath, 0));
    }
}
