/*
 * Choices PremiumDialog passes to its callback, one per button.
 */
package app.dialog;

public enum DialogChoice {
    SHOW_PREMIUM,
    SHOW_AD
}
