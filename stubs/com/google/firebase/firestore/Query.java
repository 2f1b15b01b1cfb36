// Stands for Firestore's Query: the documents of one collection in the local store, filtered by whereIn.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Firestore, whereIn here replaces any earlier filter instead of adding to it, get()
 * answers an already-completed task, and a stored long never matches a double such as 1.0, which
 * Firestore counts as equal.
 */
public class Query {
    final String path;
    private final String field;
    private final List<?> values;

    Query(String path, String field, List<?> values) {
        this.path = path;
        this.field = field;
        this.values = values;
    }

    public Query whereIn(String field, List<?> values) {
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
        }
        return new Query(path, field, values);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (DocumentSnapshot document : LocalDocuments.list(path)) {
            if (field == null || matches(document.get(field))) documents.add(document);
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    private boolean matches(Object stored) {
        for (Object value : values) {
            Object wanted = value instanceof Number && !(value instanceof Double || value instanceof Float)
                    ? (Object) ((Number) value).longValue() : value;
            if (stored != null && stored.equals(wanted)) return true;
        }
        return false;
    }

    /** A collection path has an odd number of segments, a document path an even one; none is empty. */
    static String checkPath(String path, int parity) {
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        if (segments.length % 2 != parity) {
            throw new IllegalArgumentException("Invalid " + (parity == 1 ? "collection" : "document") + " reference: " + path);
        }
        return path;
    }
}
