/*
 * Immutable value holding an on/off flag and a min/max install-count pair, with value-based
 * equals, hashCode and toString over all three fields in declared order.
 */
package app.ads.config;

public final class ArticlesUiModel {
    private final boolean active;
    private final int minAppInstall;
    private final int maxAppInstall;

    /**
     * Stores the arguments unchecked, so minAppInstall may exceed maxAppInstall.
     */
    public ArticlesUiModel(boolean isActive, int minAppInstall, int maxAppInstall) {
        super();
        this.active = isActive;
        this.minAppInstall = minAppInstall;
        this.maxAppInstall = maxAppInstall;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getMinAppInstall() {
        return this.minAppInstall;
    }

    public final int getMaxAppInstall() {
        return this.maxAppInstall;
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so instanceof accepts exactly this type.
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticlesUiModel)) {
            return false;
        } else {
            ArticlesUiModel that = (ArticlesUiModel)other;
            if (this.active != that.active) {
                return false;
            } else if (this.minAppInstall != that.minAppInstall) {
                return false;
            } else {
                return this.maxAppInstall == that.maxAppInstall;
            }
        }
    }

    @Override
    public int hashCode() {
        // The boolean folds in as 1 or 0 and each int as itself, with a multiply by 31 at each
        // step. Example: active true, min 1, max 5 gives 1, then 32, then 32*31+5=997.
        int result = this.active ? 1 : 0;
        result = result * 31 + Integer.hashCode(this.minAppInstall);
        return result * 31 + Integer.hashCode(this.maxAppInstall);
    }

    @Override
    public String toString() {
        boolean isActive = this.active;
        int minInstall = this.minAppInstall;
        int maxInstall = this.maxAppInstall;
        return "ArticlesUiModel(isActive=" + isActive + ", minAppInstall=" + minInstall + ", maxAppInstall=" + maxInstall + ")";
    }

}
