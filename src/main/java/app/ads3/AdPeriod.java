/*
 * Counting windows, each mapped to a start marker by AdKeyFactory.
 */
package app.ads3;

public enum AdPeriod {
    DAY,
    WEEK,
    MONTH
}
