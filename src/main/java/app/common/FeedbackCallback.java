/*
 * Callbacks for a feedback result, a cancellation and an integer option choice.
 */
package app.common;

public interface FeedbackCallback {
    void onFeedback(FeedbackResult result);

    void onCancel();

    void onOptionSelected(int option);
}
