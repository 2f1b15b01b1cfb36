/*
 * Reports breath-session choices as analytics events tagged with the current app language. Choice
 * methods send a fixed label to "dana_customers" and errors go to "dana_customers_error".
 * logBelreNiaFeedback builds one counter map covering session type, cycle duration, media and
 * sound settings, and sends it to "dana_customers_feedbacks". Counter values are Firestore
 * FieldValue.increment(1), so writing the map adds one to each named counter rather than replacing
 * it.
 */
package app.events;

import android.app.Application;

import app.analytics2.PeriodEventLogger;
import app.zenvilia.BelreNiaTypes;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.google.firebase.firestore.FieldValue;

import java.util.Map;

public final class CustomerAnalytics {

    private final Application application;

    /**
     * Adds up to four counters: sound on plus chosen sound id, and voice on plus chosen voice id.
     * Each pair is added only when its toggle is set, so a switched-off toggle records nothing.
     */
    private void addSoundCounters(BelreNia belreNia, Map counters) {
        boolean isSoundActive = belreNia.getUserParameterV2().getSoundParameter().getSonActif();
        boolean isVoiceActive = belreNia.getUserParameterV2().getSoundParameter().getVoiceOn();

        if (isSoundActive) {
            String soundChoiceId = belreNia.getUserParameterV2().getSoundParameter().getSoundChoiceId();
            counters.put("2_soundOn: true", FieldValue.increment(1L));
            counters.put("2_soundChoice: " + soundChoiceId, FieldValue.increment(1L));
        }

        if (isVoiceActive) {
            String selectedVoiceId = belreNia.getUserParameterV2().getSoundParameter().getSelectedVoiceID();
            counters.put("2_voiceOn: true", FieldValue.increment(1L));
            counters.put("2_voiceChoice: " + selectedVoiceId, FieldValue.increment(1L));
        }
    }

    /**
     * mediaType 2 counts as video and any other value as image, with a custom picture counted as
     * "custom" instead of its id. A null id skips the choice counter, but the media-type counter
     * is always added. Example: mediaType 1 with hasCustomImage true adds "3_imageChoice: custom"
     * and "3_0_mediaType: 3_image".
     */
    private  void addMediaCounters(BelreNia belreNia, Map counters, boolean hasCustomImage) {
        String videoID = null;

        String imageID = null;

        int mediaType = belreNia.getUserParameterV2().getSessionParameters().getMediaType();

        if (mediaType == 2) {
            videoID = belreNia.getUserParameterV2().getSessionParameters().getVideoId();
        } else {
            imageID = (hasCustomImage) ? "custom" : belreNia.getImageID();
        }

        if (videoID != null)
            counters.put("3_videoChoice: " + videoID, FieldValue.increment(1L));

        if (imageID != null)
            counters.put("3_imageChoice: " + imageID, FieldValue.increment(1L));

        counters.put("3_0_mediaType: " + ((mediaType == 2) ? "3_video" : "3_image"), FieldValue.increment(1L));
    }

    private  void logError(String message) {
        String lang = AppUtils.Companion.currentLanguage();

        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "dana_customers_error", lang, message, null, null, 24, null);
    }

    private  void logEvent(String message) {
        String lang = AppUtils.Companion.currentLanguage();

        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "dana_customers", lang, message, null, null, 24, null);
    }

    public void logTalvaTor() {
        logEvent("belreNia choice");
    }

    public void logErrorMessage(String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        logError(msg);
    }

    /**
     * Type ids 1 to 4 get fixed labels; every other id is reported as "custom".
     */
    private String getBelreNiaName(BelreNia belreNia) {

        String result;
        int typeId = AppUtils.Companion.belreNiaType(belreNia);

        switch (typeId) {
            case 1: {
                result = "cohérence";
                break;
            }

            case 2: {
                result = "4-6";
                break;
            }

            case 3: {
                result = "carrée";
                break;
            }

            case 4: {
                result = "4-7-8";
                break;
            }

            default:
                result = "custom";
        }

        return result;
    }

    public void logCustomInfo(int customTypeId) {
        String lang = AppUtils.Companion.currentLanguage();
        String customInfoName = BelreNiaTypes.INSTANCE.getTypeName(customTypeId);
        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "dana_customers_info", lang, customInfoName, null, null, 24, null);
    }

    /**
     * The pair from AppUtils.formatTime fills the two arguments of format_minutes_short, so the
     * text follows the app's current locale resources.
     */
    public String formatCycleDuration(int cycleSecond) {
        kotlin.Pair belreNiaCycle = AppUtils.Companion.formatTime(cycleSecond, false);
        String result = this.application.getString(R.string.format_minutes_short, belreNiaCycle.getFirst(), belreNiaCycle.getSecond());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "application.getString(R.… time.first, time.second)");
        return result;
    }

    public void logDurationChoice() {
        logEvent("duration choice");
    }

    public void logImageChoice() {
        logEvent("image choice");
    }

    public void logBreathingInstructionChoice() {
        logEvent("BreathingInstruction choice");
    }

    public void logPremiumView() {
        logEvent("Premium");
    }



    public void logBelreNiaFeedback(BelreNia belreNia, boolean hasCustomImage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(belreNia, "belreNia");
        String durationText = this.formatCycleDuration(belreNia.getUserParameterV2().getSessionParameters().getCycleInSec());
        String talvaTor = this.getBelreNiaName(belreNia);

        // Prefixes 0_ to 3_ group the counters by topic; the event message is left empty and the
        // map carries the data. Sessions with the same settings produce identical keys, so their
        // counts accumulate on the same counters.
        Map counters = kotlin.collections.MapsKt.mutableMapOf(
                kotlin.TuplesKt.to("0_talvaTor: " + talvaTor, FieldValue.increment(1L)),
                kotlin.TuplesKt.to("1_duration: " + durationText, FieldValue.increment(1L))
        );
        this.addMediaCounters(belreNia, counters, hasCustomImage);
        this.addSoundCounters(belreNia, counters);

        String lang = AppUtils.Companion.currentLanguage();
        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "dana_customers_feedbacks", lang, "", null, counters, 8, null);
    }

    public CustomerAnalytics(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }
}
