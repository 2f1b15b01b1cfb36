/*
 * Checked exception whose message puts the code in front of the text, as "Error 3 - text".
 */
package app.billing;

public final class ApiException extends Exception {
    public ApiException(int errorCode, String message) {
        super("Error " + errorCode + " - " + message);
    }
}
