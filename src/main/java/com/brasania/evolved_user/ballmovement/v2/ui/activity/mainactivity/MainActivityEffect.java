/*
 * A closed hierarchy of immutable value objects, each carrying the data for one action: a
 * DisplayPromoPremiumActivity with its source screen and animation flag, a ShowAd with its
 * InterstitialAdManager.AdOrigin, or a ShowBWDailyLimitationDialog with its DialogStyle. The
 * private base constructor lets only the nested classes extend it, so a consumer can branch over
 * exactly these three subtypes. Each subtype defines equals, hashCode and toString over its
 * fields, so two instances holding equal data compare equal.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity;

import app.ads4.InterstitialAdManager;
import app.dialog.DialogStyle;
import kotlin.jvm.internal.Intrinsics;

public abstract class MainActivityEffect {

    /**
     * Private, so no class outside this file can subclass, while the nested classes can still call
     * it.
     */
    private MainActivityEffect() { }

    public static final class DisplayPromoPremiumActivity extends MainActivityEffect {
        private final String fromScreen;
        private final boolean calmAnimation;

        public DisplayPromoPremiumActivity(String fromScreen, boolean calmAnimation) {
            super();
            this.fromScreen = fromScreen;
            this.calmAnimation = calmAnimation;
        }

        public final String getFromScreen() {
            return this.fromScreen;
        }

        public final boolean getCalmAnimation() {
            return this.calmAnimation;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof DisplayPromoPremiumActivity)) {
                return false;
            } else {
                DisplayPromoPremiumActivity other = (DisplayPromoPremiumActivity)obj;
                // Intrinsics.areEqual tolerates null on either side; after the screens match, the
                // animation flag must match too.
                if (!Intrinsics.areEqual(this.fromScreen, other.fromScreen)) {
                    return false;
                } else {
                    return this.calmAnimation == other.calmAnimation;
                }
            }
        }

        @Override
        public int hashCode() {
            // Hash is the screen's hash times 31 plus 1 for true or 0 for false; e.g. a fromScreen
            // hashing to 2 with calmAnimation true gives 63. It dereferences fromScreen, so it
            // expects a non-null value.
            int result = this.fromScreen.hashCode();
            result = result * 31;
            return result + (this.calmAnimation ? 1 : 0);
        }

        @Override
        public String toString() {
            return "DisplayPromoPremiumActivity(fromScreen=" + this.fromScreen + ", calmAnimation=" + this.calmAnimation + ")";
        }
    }

    public static final class ShowAd extends MainActivityEffect {
        private final InterstitialAdManager.AdOrigin type;
        public ShowAd(InterstitialAdManager.AdOrigin type) {
            this.type = type;
        }
        public final InterstitialAdManager.AdOrigin getType() { return type; }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ShowAd)) {
                return false;
            } else {
                ShowAd other = (ShowAd)obj;
                // Compares by identity (==), not equals, so two ShowAd objects are equal only when
                // both reference the same AdOrigin instance.
                return this.type == other.type;
            }
        }

        @Override
        public int hashCode() {
            // Dereferences type, so it expects a non-null origin.
            return this.type.hashCode();
        }

        @Override
        public String toString() {
            return "ShowAd(type=" + this.type + ")";
        }
    }

    public static final class ShowBWDailyLimitationDialog extends MainActivityEffect {
        private final DialogStyle uiModel;

        public static final int UI_MODEL_VERSION = DialogStyle.DEFAULT_SPACING;
        public ShowBWDailyLimitationDialog(DialogStyle uiModel) {
            super();
            this.uiModel = uiModel;
        }

        public final DialogStyle getUiModel() {
            return this.uiModel;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ShowBWDailyLimitationDialog)) {
                return false;
            } else {
                ShowBWDailyLimitationDialog other = (ShowBWDailyLimitationDialog)obj;
                // Equality rests entirely on DialogStyle's own equals, and Intrinsics.areEqual
                // treats two nulls as equal.
                if (!Intrinsics.areEqual(this.uiModel, other.uiModel)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.uiModel.hashCode();
        }

        @Override
        public String toString() {
            return "ShowBWDailyLimitationDialog(uiModel=" + this.uiModel + ")";
        }
    }

}
