// Stands for Firestore's DocumentReference: reads and writes one document of the local store; results are
// real play-services Tasks.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(Query.checkPath(path + "/" + collectionPath, 1));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(getId(), LocalDocuments.read(path)));
    }

    public Task<Void> set(Object data) {
        LocalDocuments.write(path, LocalDocuments.toFields(data), false);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        LocalDocuments.write(path, LocalDocuments.toFields(data), true);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        if (!LocalDocuments.update(path, LocalDocuments.toFields(data))) {
            return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + path));
        }
        return Tasks.forResult(null);
    }
}
