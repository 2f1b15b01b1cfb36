package app.media;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * Abstraction for file storage operations.
 */
public interface FileStorage {
    /**
     * Rename a file.
     *
     * @param file The file to rename
     * @param newName The new name for the file
     * @return True if rename was successful, false otherwise
     */
    boolean renameFile(File file, String newName);
    /**
     * Get a file path from a URI.
     *
     * @param uri The URI of the file
     * @param prefix Prefix for the file name
     * @return The path of the file
     */
    String getPathFromUri(Uri uri, String prefix);

    /**
     * Save a bitmap to the given directory.
     *
     * @param bitmap The bitmap to save
     * @param prefix Prefix for the file name
     * @param cacheDir The directory to save into
     * @return The path of the saved file
     */
    String saveBitmap(Bitmap bitmap, String prefix, File cacheDir);

    /**
     * Get the files directory.
     *
     * @return The files directory
     */
    File getFilesDirectory();

    /**
     * Get the cache directory.
     *
     * @return The cache directory
     */
    File getCacheDirectory();

    /**
     * Save content to a file.
     *
     * @param fileName The name of the file
     * @param content The content to save
     * @return True if saving was successful, false otherwise
     */
    boolean saveFile(String fileName, File content);

    /**
     * Load an image from a URL.
     *
     * @param url The URL to load
     */
    Object loadImage(String url, Continuation<? super Bitmap> $completion);

    /**
     * Download a file from a URL and save it locally.
     *
     * @param url The URL to download
     * @param fileName The local filename to save as
     */
    Object downloadFile(String url, String fileName, Continuation<? super File> $completion);

}
