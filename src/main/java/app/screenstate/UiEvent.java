/*
 * Defines a closed set of UI events. The private base constructor leaves the nested classes as the
 * only subclasses. Four of them carry one value each and compare by value, with toString labels
 * that differ from their class names. NoDataEvent carries nothing, has a single shared instance,
 * and compares by identity.
 */
package app.screenstate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiEvent {

    public static final class BottomItemVisibilityEvent extends UiEvent {
        private final boolean articlesEnabled;

        public BottomItemVisibilityEvent(boolean articlesEnabled) {
            super((DefaultConstructorMarker) null);
            this.articlesEnabled = articlesEnabled;
        }

        public final boolean getArticlesEnabled() {
            return this.articlesEnabled;
        }

        @Override
        public String toString() {
            // Logs show the label RefreshBottomItemVisibility, not the class name.
            return "RefreshBottomItemVisibility(articlesEnabled=" + this.articlesEnabled + ')';
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, so equal events hash alike.
            int z = this.articlesEnabled ? 1 : 0;
            if (z != 0) {
                return 1;
            }
            return z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BottomItemVisibilityEvent)) {
                return false;
            }
            return this.articlesEnabled == ((BottomItemVisibilityEvent) obj).articlesEnabled;
        }
    }

    public static final class PromoPremiumEvent extends UiEvent {
        private final String premiumPageVariant;

        public PromoPremiumEvent(String premiumPageVariant) {
            super((DefaultConstructorMarker) null);
            // A null variant throws here, which lets hashCode call the string without a null
            // check.
            Intrinsics.checkNotNullParameter(premiumPageVariant, "premiumPageVariant");
            this.premiumPageVariant = premiumPageVariant;
        }

        public final String getPremiumPageVariant() {
            return this.premiumPageVariant;
        }

        @Override
        public String toString() {
            return "DisplayPromoPremiumActivity(premiumPageVariant=" + this.premiumPageVariant + ')';
        }

        @Override
        public int hashCode() {
            return this.premiumPageVariant.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PromoPremiumEvent)) {
                return false;
            }
            // areEqual compares the two strings with equals.
            return Intrinsics.areEqual(this.premiumPageVariant, ((PromoPremiumEvent) obj).premiumPageVariant);
        }
    }

    public static final class RefreshStreakEvent extends UiEvent {
        private final int streak;

        public RefreshStreakEvent(int streak) {
            super((DefaultConstructorMarker) null);
            this.streak = streak;
        }

        public final int getStreak() {
            return this.streak;
        }

        @Override
        public String toString() {
            return "RefreshStreak(streak=" + this.streak + ')';
        }

        @Override
        public int hashCode() {
            // The hash is the streak value itself, so a streak of 7 hashes to 7.
            return Integer.hashCode(this.streak);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RefreshStreakEvent)) {
                return false;
            }
            return this.streak == ((RefreshStreakEvent) obj).streak;
        }
    }


    // Singleton event without data
    public static final class NoDataEvent extends UiEvent{
        /**
         * NoDataEvent does not override equals, so comparisons rely on this one instance.
         */
        public static final NoDataEvent instance = new NoDataEvent();

        private NoDataEvent() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class BannerAdVisibilityEvent extends UiEvent {
        private final boolean shouldSee;

        public BannerAdVisibilityEvent(boolean shouldSee) {
            super((DefaultConstructorMarker) null);
            this.shouldSee = shouldSee;
        }

        public final boolean getShouldSee() {
            return this.shouldSee;
        }

        @Override
        public String toString() {
            // Logs show the label handleBannerAdVisibility.
            return "handleBannerAdVisibility(shouldSee=" + this.shouldSee + ')';
        }

        @Override
        public int hashCode() {
            // Gives 1 for true and 0 for false, matching equals.
            int z = this.shouldSee ? 1 : 0;
            if (z != 0) {
                return 1;
            }
            return z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BannerAdVisibilityEvent)) {
                return false;
            }
            return this.shouldSee == ((BannerAdVisibilityEvent) obj).shouldSee;
        }
    }


    /**
     * Private, so no class outside UiEvent can extend it.
     */
    private UiEvent() {
    }

    /**
     * The subclasses call this constructor, passing null for the marker.
     */
    public /* synthetic */ UiEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }


}
