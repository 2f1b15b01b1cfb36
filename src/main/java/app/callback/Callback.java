package app.callback;

/**
 * A generic callback interface.
 */

public interface Callback {
    /**
     * Interface for the data to be transferred to the callback.
     * It allows any object to be passed as data.
     */
    public interface Source {
        /**
         * Gets the value associated with this source.
         * @return The value object.
         */
        Object getValue();
    }

    /**
     * Processes the given source and returns the outcome.
     * @param source The source data that is being processed.
     * @return The processed result or outcome.
     */
    Object handle(Source source);
}
