/*
 * Exposes an object's sync state through two boolean queries, pending and synced.
 */
package app.data2;

public interface SyncStatus {
    boolean isPending();

    boolean isSynced();
}
