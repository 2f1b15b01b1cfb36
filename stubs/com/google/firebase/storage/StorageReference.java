// Stands for Firebase Storage's StorageReference: an object path under the local storage folder; an object
// that is not there fails like a missing object.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    /** Copies the object into destinationFile; answers the number of bytes copied. */
    public Task<Long> getFile(File destinationFile) {
        File source = new File(FirebaseStorage.root(), path);
        if (!source.isFile()) return Tasks.forException(missing());
        try {
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(destinationFile.length());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        File source = new File(FirebaseStorage.root(), path);
        return source.isFile() ? Tasks.forResult(Uri.fromFile(source)) : Tasks.forException(missing());
    }

    private FirebaseException missing() {
        return new FirebaseException("Object does not exist at location: " + path);
    }
}
