package app.events;

public final class StableUrl extends c6.h_2 {

    private final String stableKey;

    public StableUrl(String url, String stableKey) {
        super(url);
        ph.p_2.f(url, "url");
        ph.p_2.f(stableKey, "stableKey");

        this.stableKey = stableKey;
    }

    /**
     * Both c() and toString() return stableKey, never the url given to the constructor.
     */
    @Override
    public String c() {
        return this.stableKey;
    }

    @Override
    public String toString() {
        return this.stableKey;
    }
}
