package app.ads5;

/**
 * Subclasses must handle both outcomes; the loaded ad arrives untyped as Object.
 */
public abstract class AdLoadCallback {
    /**
     * Ad successfully loaded.
     */
    public abstract void onAdLoaded(Object ad);

    /**
     * Ad failed to load.
     */
    public abstract void onAdFailedToLoad(FirestoreResult loadAdError);
}
