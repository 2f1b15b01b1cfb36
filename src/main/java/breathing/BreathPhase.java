/*
 * The three phases of a breathing cycle; BreathTextProvider maps each one to a label.
 */
package breathing;

public enum BreathPhase {
    BREATH_IN,
    BREATH_OUT,
    HOLD
}
