package app.ads5;

/**
 * Every callback except onAdFailedToLoad defaults to a no-op, so subclasses override only the
 * events they need.
 */
public abstract class AdListener {
    /**
     * Called when an ad is loaded.
     */
    public void onAdLoaded() {}

    public void onAdClicked() {
    }

    /**
     * Called when an ad is closed.
     */
    public void onAdClosed() {}

    /**
     * Called when a swipe gesture click is recorded for an ad.
     */
    public void onAdSwipeGestureClicked() {}

    /**
     * Called when an ad is opened.
     */
    public void onAdOpened() {}

    /**
     * Called when an impression is recorded for an ad.
     */
    public void onAdImpression() {}

    /**
     * Called when an ad request failed.
     */
    public abstract void onAdFailedToLoad(FirestoreResult result);
}
