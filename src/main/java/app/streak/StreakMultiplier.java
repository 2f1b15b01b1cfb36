/*
 * Maps a running score to the points added for the next counted day. Scores below 1 earn 1.0, each
 * whole step up to 5 earns one more, 5 up to 11 earns 6.0, and 11 or more earns 7.0. For example,
 * 4.5 gives 5.0 and 10.9 gives 6.0.
 */
package app.streak;

public final class StreakMultiplier {

    public static final StreakMultiplier instance = new StreakMultiplier();

    private StreakMultiplier() { }

    public final double multiplierFor (double state) {
        if (state < 1)
            return 1.0;
        if (state < 2)
            return 2.0;
        if (state < 3)
            return 3.0;
        if (state < 4)
            return 4.0;
        if (state < 5)
            return 5.0;
        if (state < 11)
            return 6.0;
        return 7.0;
    }
}
