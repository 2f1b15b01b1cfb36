package app.affirmation;

/**
 * Interface de rappel liée aux affirmations.
 */
public interface AffirmationCallback {

    /**
     * Appelée pour notifier une mise à jour.
     */
    public void onUpdated();
}
