/*
 * Turns a value into an "Xh Ym" or "Ym" label by first dividing it by 60 for whole minutes, e.g.
 * 3725 → 62 → "1h 2m"; null, zero or negative gives "0m".
 */
package app.taltano;

public abstract class DurationFormatter {
    public static final String formatMinutes(Integer duration) {
        if (duration == null || duration.intValue() <= 0) {
            return "0m";
        }
        int totalMinutes = duration.intValue() / 60;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        return hours > 0 ? hours + "h " + minutes + "m" : minutes + "m";
    }
}
