// Stands for Firebase Storage: a small working replacement that serves the objects from a local folder.
// The folder is the field localRoot when set (tests set it), else the system property "firebase.storage.dir",
// else "firebase-storage" in the app's files dir.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    public static File localRoot;

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static File root() {
        if (localRoot != null) return localRoot;
        String property = System.getProperty("firebase.storage.dir");
        if (property != null) return new File(property);
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new File(app.getFilesDir(), "firebase-storage");
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("No storage folder: set firebase.storage.dir", e);
        }
    }
}
