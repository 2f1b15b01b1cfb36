/*
 * Runs bookkeeping when a root view is bound: it may show a one-time voice-added snackbar, then
 * builds a map of Firestore counter increments keyed by event name. The map always carries an open
 * counter, the current date and the 168 counter. Daily and subscription counters join it only when
 * the day check in AppUtils returns true.
 */
package breathing;

import android.content.Context;
import android.view.View;

import app.events.AppUtils;

import kotlin.TuplesKt;

import com.brasania.evolved_user.ballmovement.R;
import com.google.firebase.firestore.FieldValue;

import app.common.SnackbarHelper;
import app.common.VoiceAddedState;
import app.analytics2.ErrorReporter;
import app.music.files.MusicFileHelper;
import app.util.DateUtils;

import kotlin.collections.MapsKt;

import preferences2.PreferencesHelper;

import java.util.Calendar;
import java.util.Map;

public final class BreathingScreenLogger {
    private final Context context;
    public static final Companion Companion = new Companion();
    public static final int SIZE = 8;
    public BreathingScreenLogger(Context context) {
        super();
        this.context = context;
    }

    private final void addSubscriptionEvents(Map<String, Object> events) {
        // Uses a strict comparison: a stored position of 5 adds singleSubImage, while 4 or a
        // missing value (default 0) does not.
        if (context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("position", 0) > 4) {
            FieldValue increment = FieldValue.increment(1L);
            events.put("singleSubImage", increment);
        }
        if (new PreferencesHelper().isPremium(context)) {
            FieldValue increment = FieldValue.increment(1L);
            events.put("singleSubUser", increment);
            // Adds a second counter whose key embeds the user id, so each premium user gets a
            // separate tally alongside the shared one.
            String userKey = "singleSubUser - [" + AppUtils.helper.getUserId() + "]";
            FieldValue userIncrement = FieldValue.increment(1L);
            events.put(userKey, userIncrement);
        }
    }

    private final void showVoicePrompt(View view, View.OnClickListener listener) {
        VoiceAddedState.Companion voiceState = VoiceAddedState.Companion;
        if (voiceState.isVoiceAdded()) {
            String message = voiceState.getVoiceAddedMessage();
            new SnackbarHelper().showSnackbar(view, message, 5000, view.getContext().getString(R.string.display), listener);
            // Clearing the flag right after showing makes the prompt appear once per voice
            // addition rather than on every bind.
            voiceState.setVoiceAdded(false);
            String event = "voiceAdded " + AppUtils.helper.getUserId();
            // Default-argument call: mask 12 leaves the last two arguments at their defaults.
            ErrorReporter.logDocumentDefault(new ErrorReporter(), "others", event, null, null, 12, null);
        }
    }

    private final void initCalendar() {
        new MusicFileHelper(this.context);
        Calendar calendar = Calendar.getInstance();
        // Calendar field 5 is DAY_OF_MONTH, 2 is the zero-based MONTH and 1 is YEAR.
        calendar.get(5);
        calendar.get(2);
        calendar.get(1);
    }

    public final void bindRootView(View rootView, View.OnClickListener onClick) {
        // The prompt is handled before any counters are built, so it does not depend on the day
        // check below.
        showVoicePrompt(rootView, onClick);
        Context context2 = this.context;
        Map<String, Object> events = MapsKt.mutableMapOf(TuplesKt.to("open", FieldValue.increment(1L)), TuplesKt.to("date", DateUtils.getCurrentDate()));
        if (AppUtils.helper.saveCurrentDay(context2)) {
            addSubscriptionEvents(events);
            FieldValue increment = FieldValue.increment(1L);
            events.put("singleUser", increment);
        }
        FieldValue increment = FieldValue.increment(1L);
        events.put("168", increment);
        initCalendar();
    }

    public static final class Companion {
        private Companion() {
            super();
        }
    }
}
