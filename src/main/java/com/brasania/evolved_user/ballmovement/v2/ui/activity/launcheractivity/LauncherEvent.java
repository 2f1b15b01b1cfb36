/*
 * Navigation events for the launcher: two singletons without data and one value class carrying the
 * parameters of a breathing session. LauncherActivity tells them apart with instanceof and opens
 * onboarding, MainActivity or Main2Activity. BelreNiaNavigation compares by value across its four
 * fields, and videoItemUIModel is the only one allowed to be null.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity;

import app.bralavio.BackgroundAudioChoice;
import app.video.model.VideoItemUIModel;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 *
 * Events émis par le LauncherViewModel.
 *
 * <p>Ces events sont observés par le LauncherActivity
 * pour déclencher la navigation appropriée.
 *
 */
public abstract class LauncherEvent {

    /**
     * Subclasses reach this through the marker constructor below, passing null for the marker.
     */
    private LauncherEvent() {}

    public LauncherEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Ouvrir Main2Activity.
     */
    public static final class Main2Navigation extends LauncherEvent {
        /**
         * Single shared instance. No equals is defined, so identity and instanceof both identify
         * it.
         */
        public static final Main2Navigation INSTANCE = new Main2Navigation();

        private Main2Navigation() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Ouvrir MainActivity (session de respiration).
     */
    public static final class BelreNiaNavigation extends LauncherEvent {
        private final ImageItem imageItem;
        private final VideoItemUIModel videoItemUIModel;
        private final BelreNia belreNia;
        private final BackgroundAudioChoice backgroundAudioChoice;

        /**
         * videoItemUIModel is the only optional field. A null belreNia, imageItem or
         * backgroundAudioChoice throws here.
         */
        public BelreNiaNavigation(
                BelreNia belreNia,
                ImageItem imageItem,
                VideoItemUIModel videoItemUIModel,
                BackgroundAudioChoice backgroundAudioChoice) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(belreNia, "belreNia");
            Intrinsics.checkNotNullParameter(imageItem, "imageItem");
            Intrinsics.checkNotNullParameter(backgroundAudioChoice, "backgroundAudioChoice");
            this.belreNia = belreNia;
            this.imageItem = imageItem;
            // Stored as given and possibly null; the other three fields were checked above.
            this.videoItemUIModel = videoItemUIModel;
            this.backgroundAudioChoice = backgroundAudioChoice;
        }

        public final BackgroundAudioChoice getBackgroundAudioChoice() {
            return backgroundAudioChoice;
        }

        public final BelreNia getBelreNia() {
            return belreNia;
        }

        public final ImageItem getImageItem() {
            return imageItem;
        }

        public final VideoItemUIModel getVideoItemUIModel() {
            return videoItemUIModel;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BelreNiaNavigation)) {
                return false;
            }
            BelreNiaNavigation that = (BelreNiaNavigation) other;
            // Labeled block: the first field that differs jumps out to return false. areEqual is
            // null-safe, so two null videoItemUIModel values match.
            debugger:
            {
                if (!Intrinsics.areEqual(belreNia, that.belreNia)) {
                    break debugger;
                }
                if (!Intrinsics.areEqual(imageItem, that.imageItem)) {
                    break debugger;
                }
                if (!Intrinsics.areEqual(
                        videoItemUIModel, that.videoItemUIModel
                )) {
                    break debugger;
                }
                if (!Intrinsics.areEqual(
                        backgroundAudioChoice, that.backgroundAudioChoice
                )) {
                    break debugger;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is folded in with multiplier 31, and a null video counts as 0. With
            // hashes 1, 2, null and 3: 1*31+2 = 33, 33*31+0 = 1023, 1023*31 = 31713, plus 3 gives
            // 31716. Larger values wrap on int overflow.
            int m = ((belreNia.hashCode() * 31 + imageItem.hashCode()) * 31 +
                    (videoItemUIModel == null ? 0 : videoItemUIModel.hashCode())) * 31;
            m += backgroundAudioChoice.hashCode();
            return m;
        }

        @Override
        public String toString() {
            // Includes every field's toString; a null video prints as null.
            return "MainActivity(belreNia=" + belreNia + ", imageItem=" +
                    imageItem + ", videoItemUIModel=" +
                    videoItemUIModel + ", backgroundAudioChoice=" +
                    backgroundAudioChoice + ')';
        }
    }

    /**
     * Ouvrir OnboardingActivity.
     */
    public static final class OnboardingNavigation extends LauncherEvent {
        /**
         * Single shared instance, matched by instanceof in the launcher.
         */
        public static final OnboardingNavigation INSTANCE = new OnboardingNavigation();

        private OnboardingNavigation() {
            super((DefaultConstructorMarker) null);
        }
    }
}
