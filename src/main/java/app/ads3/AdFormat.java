/*
 * Ad kinds whose value becomes a key segment; an empty value drops that segment.
 */
package app.ads3;

public enum AdFormat {
    INTERSTITIAL(""),
    BANNER("banner");

    private final String value;

    AdFormat(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
