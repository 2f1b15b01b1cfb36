/*
 * Builds a UserParameterV2 snapshot from the "global" SharedPreferences file, filling in defaults
 * for keys that are absent. Several defaults depend on SyncStatus.isSynced(), the ball colour
 * comes from BallColorReader, and the voice and sound defaults depend on
 * AppUtils.helper.isLanguageSupported(). Nothing is cached, so each load reads storage again and
 * builds new objects. Companion.getBreathe turns a program choice into a Breathe of four ints, and
 * reads the "data" file only for choice 3.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.events.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs2.BallColorReader;

import app.data2.SyncStatus;

import app.content.BallImages;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BallParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BreathPatternV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design;
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathPatterns;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SessionParametersV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.SoundParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;

public final class UserParameterLoader {

    /**
     * The marker constructor passes straight to the private one; getBreathe is reached through
     * this single instance.
     */
    public static final Companion companion = new Companion(null);
    public static final int maxBalls;
    private final Context context;
    private final BallColorReader ballColorUseCase;
    private final SyncStatus belreNiaManager;

    static {
        // It is assigned in a static block rather than with a constant initializer, so other
        // classes read it at run time instead of copying it in when they compile.
        maxBalls = 8;
    }

    public UserParameterLoader(Context context,
                               BallColorReader ballColorUseCase,
                               SyncStatus belreNiaManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ballColorUseCase, "getBallColorUseCase");
        Intrinsics.checkNotNullParameter(belreNiaManager, "belreNiaManager");
        this.context = context;
        this.ballColorUseCase = ballColorUseCase;
        this.belreNiaManager = belreNiaManager;
    }

    /**
     * The default helpers share one rule: when isSynced() is true they give 4, 5, "5" and true,
     * otherwise 0, 0, "0" and false. isSynced() is asked again on every call.
     */
    private final int defaultProgramChoice() {
        return this.belreNiaManager.isSynced() ? 4 : 0;
    }

    /**
     * musicId is ignored and the result is always false, so an absent "ross" key reads as false.
     */
    private final boolean defaultRossFlag(String musicId) {
        return false;
    }

    private final int defaultLastPosition() {
        return this.belreNiaManager.isSynced() ? 5 : 0;
    }

    private final String defaultSelectedMusicId() {
        return this.belreNiaManager.isSynced() ? "5" : "0";
    }

    private final boolean defaultMusicEnabled() {
        return this.belreNiaManager.isSynced() ? true : false;
    }

    /**
     * Delegates with no extra work, so each call returns a newly built object.
     */
    public final UserParameterV2 getUserParameter() {
        return this.loadUserParameter();
    }

    public final UserParameterV2 loadUserParameter() {
        SharedPreferences preferences = this.context.getSharedPreferences("global", Context.MODE_PRIVATE);
        // The default is worked out before the read, so isSynced() runs even when the key is
        // stored.
        int progChoice = preferences.getInt("progChoice", this.defaultProgramChoice());
        preferences.getInt("cycle", 180);
        boolean music = preferences.getBoolean("musique", this.defaultMusicEnabled());
        int lastPosition = preferences.getInt("last_position", this.defaultLastPosition());
        String selectedMusicId = preferences.getString("selectedMusicId", this.defaultSelectedMusicId());
        // For progChoice 3 this parses strings from the "data" file, so a stored value that is not
        // numeric makes loading throw NumberFormatException.
        companion.getBreathe(progChoice, this.context);
        boolean voice;
        boolean sound;
        // With a supported language, voice defaults to true and sound to false. Otherwise sound
        // defaults to true, and voice is false whatever "voice" holds.
        if (AppUtils.helper.isLanguageSupported()) {
            voice = preferences.getBoolean("voice", true);
            sound = preferences.getBoolean("son", false);
        } else {
            sound = preferences.getBoolean("son", true);
            voice = false;
        }

        boolean vibration = preferences.getBoolean("vibration", false);
        int vibrationDuration = preferences.getInt("vibrDuration", 60);
        boolean progressBar = preferences.getBoolean("progressBar", true);
        boolean displayTextInstruction = preferences.getBoolean("displayTextInstruction", true);
        boolean displayStopwatchState = preferences.getBoolean("displayStopwatchState", true);
        boolean backgroundNotification = preferences.getBoolean("backgroundSessionNotification", true);
        boolean ross = preferences.getBoolean("ross", this.defaultRossFlag(selectedMusicId));
        // SharedPreferences getters throw ClassCastException when a key was stored with another
        // type, so "sonmi451" must have been written as a long.
        long sonmi = preferences.getLong("sonmi451", 415L);
        // The ball colour comes from BallColorReader, not from this file, so a "ballColor" entry
        // here would have no effect.
        int ballColor = this.ballColorUseCase.getBallColor();
        int ballSize = preferences.getInt("ballSize", 0);
        String storedSoundChoiceId = preferences.getString("soundChoiceId", "4");
        // Makes soundChoiceId non-null, falling back to "4" if getString yields null.
        String soundChoiceId = storedSoundChoiceId == null ? "4" : storedSoundChoiceId;

        boolean endSound = preferences.getBoolean("endSound", true);
        int endSoundVolume = preferences.getInt("endSoundVolume", 1);
        // Only the values read above come from storage. Arguments such as 3000, "05:00" and 0.7F
        // are fixed literals, and BreathPatterns.defaultPatterns(), BreathPatternV2 and Design are
        // fresh each call.
        return new UserParameterV2(new SessionParametersV2(progChoice, vibration, vibrationDuration, progressBar, 3000, 300, 300, "05:00", backgroundNotification, displayTextInstruction, displayStopwatchState, ross, sonmi, "", 1, true), new BallParameterV2(ballSize, ballColor, BallImages.INSTANCE.defaultBall().getId()), new SoundParameterV2(music, null, lastPosition, selectedMusicId, voice, sound, soundChoiceId, endSound, endSoundVolume, 0.7F, 0.7F, 0.7F, "vsdlkd-2323KJD"), new BreathPatternV2(), BreathPatterns.defaultPatterns(), new Design(), false);
    }

    /**
     * Immutable value of four timings; equality and hashing use all four fields in declaration
     * order.
     */
    public static final class Breathe {
        private final int inspiration;
        private final int expiration;
        private final int hold1;
        private final int hold2;

        public Breathe(int inspiration, int expiration, int hold1, int hold2) {
            this.inspiration = inspiration;
            this.expiration = expiration;
            this.hold1 = hold1;
            this.hold2 = hold2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Breathe)) {
                return false;
            } else {
                Breathe breathe = (Breathe) other;
                // Fields are compared in the same order the hash combines them, and the first
                // mismatch ends the check.
                if (this.inspiration != breathe.inspiration) {
                    return false;
                } else if (this.expiration != breathe.expiration) {
                    return false;
                } else if (this.hold1 != breathe.hold1) {
                    return false;
                } else {
                    return this.hold2 == breathe.hold2;
                }
            }
        }

        @Override
        public int hashCode() {
            // Integer.hashCode(x) is x, so Breathe(4000, 4000, 4000, 4000) gives
            // ((4000·31+4000)·31+4000)·31+4000 = 123136000.
            return (((Integer.hashCode(this.inspiration) * 31 + Integer.hashCode(this.expiration)) * 31 + Integer.hashCode(this.hold1)) * 31) + Integer.hashCode(this.hold2);
        }

        @Override
        public String toString() {
            return "Breathe(inspiration=" + inspiration + ", expiration=" + expiration + ", hold1=" + hold1 + ", hold2=" + hold2 + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final Breathe getBreathe(int progChoice, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // inspiration and hold1 start at 4000 and 0 because only some cases assign them; every
            // case sets expiration and hold2.
            int inspiration = 4000;
            int expiration;
            int hold1 = 0;
            int hold2;
            // Example: choice 2 gives Breathe(4000, 8000, 0, 7000), and the synced default choice
            // 4 falls to the default branch for Breathe(5000, 5000, 0, 0).
            switch (progChoice) {
                case 1:
                    expiration = 4000;
                    hold2 = 4000;
                    hold1 = 4000;
                    break;
                case 2:
                    expiration = 8000;
                    hold2 = 7000;
                    break;
                case 3:
                    // Values are stored as strings in a separate "data" file, with defaults
                    // "5000", "5000", "0" and "0" for keys that are absent.
                    SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                    String inspirationValue = preferences.getString("inspiration", "5000");
                    // checkNotNull throws if getString gave null, and parseInt then rejects text
                    // such as "4.5" or "" with NumberFormatException.
                    Intrinsics.checkNotNull(inspirationValue);
                    inspiration = Integer.parseInt(inspirationValue);
                    String expirationValue = preferences.getString("expiration", "5000");
                    Intrinsics.checkNotNull(expirationValue);
                    expiration = Integer.parseInt(expirationValue);
                    String retention1Value = preferences.getString("retention1", "0");
                    Intrinsics.checkNotNull(retention1Value);
                    hold1 = Integer.parseInt(retention1Value);
                    String retention2Value = preferences.getString("retention2", "0");
                    Intrinsics.checkNotNull(retention2Value);
                    hold2 = Integer.parseInt(retention2Value);
                    break;
                default:
                    // Any choice other than 1, 2 or 3, including 0 and negatives, gets this fixed
                    // pattern.
                    inspiration = 5000;
                    expiration = 5000;
                    hold2 = 0;
            }

            return new Breathe(inspiration, expiration, hold1, hold2);
        }

        /**
         * Public bridge constructor taking a marker, which is passed null when the companion field
         * is created.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
