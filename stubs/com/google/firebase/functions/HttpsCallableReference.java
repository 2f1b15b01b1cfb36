// Stands for a callable function: call(data) records the data in the local Firestore replacement.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.UUID;

/**
 * Unlike Firebase, call runs no server function; it only stores data in local Firestore.
 */
public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        Task<Void> recorded = FirebaseFirestore.getInstance().collection("functions").document(name)
                .collection("calls").document(UUID.randomUUID().toString()).set(data);
        return recorded.isSuccessful() ? Tasks.forResult(new HttpsCallableResult()) : Tasks.forException(recorded.getException());
    }
}
