/*
 * Shows a feedback dialog that cannot be cancelled, asks whether the user met bugs with Yes/No
 * toggles and a free-text field, and sends the answer to a cloud function. show2 loads localized
 * labels and then showDialog builds the views and wires the clicks. The clicked option's view id
 * is kept in selectedButtonId, and the Send handler turns it into "yes", "no" or "null". Both
 * dialog buttons report through one three-argument callback, which either submits through
 * sendFeedback or logs a quit. On success, a snackbar is shown and the stored feedback counter is
 * raised.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.events.AppUtils;
import app.functions.CloudFunctionCaller;
import app.music.files.MusicFileHelper;

import kotlin.TuplesKt;
import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import preferences2.PreferencesHelper;

public final class FeedbackDialog {

    private final Activity activity;
    private final LocalizedStrings stringProvider;
    /**
     * Invoked with true as soon as a request has been handed to the cloud caller, before its
     * result is known; it is not invoked when sendFeedback returns early.
     */
    private final Function1 onFeedbackSent;
    /**
     * Labels start empty and are filled by loadLabels; show2 runs it first, while calling
     * showDialog directly leaves the title, buttons and option texts as empty strings.
     */
    private String quitLabel;
    private String bugQuestionLabel;
    private String sentMessage;
    private String yesLabel;
    private String noLabel;
    private String sendLabel;
    /**
     * Id of the last clicked Yes/No view; it starts at 0, which matches neither generated id, so
     * Send with no choice yields "null".
     */
    private int selectedButtonId;


    public FeedbackDialog(Activity activity, LocalizedStrings stringProvider, Function1 onFeedbackSent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(stringProvider, "getStringUseCase");
        Intrinsics.checkNotNullParameter(onFeedbackSent, "onFeedbackSent");
        this.activity = activity;
        this.stringProvider = stringProvider;
        this.onFeedbackSent = onFeedbackSent;
        this.quitLabel = "";
        this.bugQuestionLabel = "";
        this.sentMessage = "";
        this.yesLabel = "";
        this.noLabel = "";
        this.sendLabel = "";
    }

    /**
     * Collects the values sent with the feedback: a Firebase timestamp, the message, the default
     * locale's language, launch and feedback counters from preferences, SDK level, a fixed app
     * version number, the answer, device strings and power-related flags. The feedback count read
     * here is the value before this send, because the counter is only incremented after a
     * successful call.
     */
    private final Map buildFeedbackParams(Activity activity, String msg, String hadIssues) {
        com.google.firebase.Timestamp date = com.google.firebase.Timestamp.now();
        Intrinsics.checkNotNullExpressionValue(date, "now()");
        String language = Locale.getDefault().getLanguage();
        int feedbackCounter = new PreferencesHelper().getFeedbackCounter(activity);
        int startCounter = new PreferencesHelper().getLaunchCounter(activity);
        String deviceModel = android.os.Build.MANUFACTURER + " " + android.os.Build.DEVICE + " " + android.os.Build.MODEL;
        AppUtils.AppHelper appUtils = AppUtils.helper;
        boolean isBatteryOptimized = appUtils.isIgnoringBatteryOptimizations2(activity);

        boolean isPowerSaveMode = appUtils.isPowerSaveMode2(activity);
        float animatorDuration = appUtils.animatorDurationScale(activity);

        // The "fixed" entry is true only when hadIssues is "no"; both "yes" and "null" give false.
        return MapsKt.mapOf(
                TuplesKt.to("date", date),
                TuplesKt.to("msg", msg),
                TuplesKt.to("language", language),
                TuplesKt.to("launchCount", startCounter),
                TuplesKt.to("feedbackCount", feedbackCounter),
                TuplesKt.to("apiLvl", android.os.Build.VERSION.SDK_INT),
                TuplesKt.to("appVersion", 168),
                TuplesKt.to("hadIssues", hadIssues),
                TuplesKt.to("fixed", Intrinsics.areEqual(hadIssues, "no")),
                TuplesKt.to("phoneModel", deviceModel),
                TuplesKt.to("ignoringBatteryOptimization", isBatteryOptimized),
                TuplesKt.to("powerSaveMode", isPowerSaveMode),
                TuplesKt.to("animationDuration", animatorDuration)
         );
    }

    /**
     * Builds a vertical container with a centered horizontal row (Yes, then No) above the text
     * field; the option texts come from the label fields, so loadLabels must already have run.
     */
    private final LinearLayout buildLayout(Context context2, EditText et, TextView noTV, TextView yesTV) {
        LinearLayout line2 = createContainer(context2, LinearLayout.VERTICAL);
        LinearLayout line1 = createContainer(context2, LinearLayout.HORIZONTAL);
        line1.setGravity(Gravity.CENTER);
        yesTV.setText(this.yesLabel);
        noTV.setText(this.noLabel);
        yesTV.setPadding(100, 10, 100, 10);
        noTV.setPadding(100, 10, 100, 10);

        line2.removeAllViews();
        line1.removeAllViews();
        line1.addView(yesTV);
        line1.addView(noTV);
        line2.addView(line1);
        line2.addView(et);

        return line2;
    }

    private final EditText createEditText(Context context2) {
        EditText et = new EditText(context2);
        et.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return et;
    }

    private final TextView createTextView(Context context2) {
        TextView tv = new TextView(context2);
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setPadding(10, 10, 10, 10);
        // The generated ids give Yes and No distinct identities, and these ids are what
        // selectedButtonId stores and onConfirmClicked compares.
        tv.setId(View.generateViewId());
        return tv;
    }

    /**
     * Stops when send is false or when there is neither text nor an answer. Otherwise it logs the
     * answer and starts the "feedback2" cloud call with a fresh UUID as request id and the map
     * from buildFeedbackParams. It then notifies onFeedbackSent.
     */
    private final void sendFeedback(boolean send, String feedbackMessage, String hadIssues) {
        AppUtils.AppHelper helper = AppUtils.helper;
        String requestId = helper.generateUuid();

        // Nothing is sent when the user gave neither a message nor an answer.
        if (!send || (!helper.isNotBlankOrNullText(feedbackMessage) && Intrinsics.areEqual(hadIssues,"null"))) {
            return;
        }

        // Logs the answer string ("yes", "no" or "null") under "feedback" before the cloud call is
        // started.
        MusicFileHelper.logDocument("feedback", hadIssues);

        CloudFunctionCaller.Companion logger = CloudFunctionCaller.Companion;

        Activity activity = this.activity;
        // Result handler for the cloud call. Only when it gets true does it show the sent message
        // for 3456 ms and increment the stored feedback counter; false does nothing.
        final class SentCallback extends Lambda implements Function1 {
            SentCallback() {
                super(1);
            }

            public final void handleResult(boolean success) {
                if (success) {
                    SnackbarHelper snackbar = new SnackbarHelper();
                    View parent = FeedbackDialog.getActivity(FeedbackDialog.this).findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(parent, "activity.findViewById(android.R.id.content)");
                    // Mask 24 sets bits 8 and 16, so the action text becomes null and the listener
                    // a no-op, while bit 4 is clear and the 3456 ms duration is kept.
                    SnackbarHelper.showSnackbarWithDefaults(snackbar, parent, FeedbackDialog.this.getSentMessage(), 3456,null, null, 24, null);
                    new PreferencesHelper().incrementFeedbackCounter(FeedbackDialog.getActivity(FeedbackDialog.this));
                }
            }

            @Override
            public Object invoke(Object value) {
                // The argument is unboxed to boolean, so the cloud caller must pass a non-null
                // Boolean.
                handleResult((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        logger.executeCloudFunction(activity,"feedback2",  requestId, buildFeedbackParams(activity, feedbackMessage, hadIssues), new SentCallback());

        this.onFeedbackSent.invoke(true);
    }


    /**
     * Resolves every label through LocalizedStrings, which gives built-in French text for a French
     * locale and the app's string resource otherwise.
     */
    private final void loadLabels() {
        LocalizedStrings useCase = this.stringProvider;
        this.quitLabel = useCase.getString(R.string.quit);
        this.bugQuestionLabel = useCase.getString(R.string.question_found_bug);
        this.sentMessage = useCase.getString(R.string.message_sent);
        this.yesLabel = useCase.getString(R.string.yes);
        this.noLabel = useCase.getString(R.string.no);
        this.sendLabel = useCase.getString(R.string.send);
    }

    /**
     * Both option handlers store the clicked view's id and repaint the two options so that only
     * the clicked one is highlighted; clicking the same option again keeps it selected.
     */
    private static final void onFirstOptionClicked(FeedbackDialog this$0, List buttons, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(buttons, "$buttons");
        int id = it.getId();

        this$0.selectedButtonId = id;
        this$0.highlightSelected(this$0.activity, buttons, id);
    }

    private static final void onSecondOptionClicked(FeedbackDialog this$0, List buttons, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(buttons, "$buttons");
        int id = it.getId();

        this$0.selectedButtonId = id;
        this$0.highlightSelected(this$0.activity, buttons, id);
    }

    /**
     * Maps the stored id to an answer: "yes" if it equals the Yes id, else "no" if it equals the
     * No id, else "null". It then reports send=true with the typed text and that answer. For
     * example, typed text with no option clicked gives (true, text, "null"), which sendFeedback
     * still sends.
     */
    private static final void onConfirmClicked(FeedbackDialog this$0, TextView yesTV, TextView noTV, Function3 dialogResult, EditText et, DialogInterface dialog2, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(yesTV, "$yesTV");
        Intrinsics.checkNotNullParameter(noTV, "$noTV");
        Intrinsics.checkNotNullParameter(dialogResult, "$dialogResult");
        Intrinsics.checkNotNullParameter(et, "$et");

        int selectedBtKey = this$0.selectedButtonId;
        String hadIssues4 = "null";
        int yesTextId = yesTV.getId();

        if (selectedBtKey == yesTextId){
            hadIssues4 ="yes";
        }else {
            int noTextId = noTV.getId();
            if (selectedBtKey == noTextId) hadIssues4 ="no";
        }
        AppUtils.AppHelper helper = AppUtils.helper;
        helper.logDebug("issue: " +hadIssues4, "");


        dialogResult.invoke(true, et.getText().toString(), hadIssues4);
    }

    /**
     * Quit reports send=false with empty strings, so show2's callback only logs a quit and never
     * reaches sendFeedback.
     */
    private static final void onCancelClicked(Function3 dialogResult, DialogInterface dialog2, int which) {
        Intrinsics.checkNotNullParameter(dialogResult, "$dialogResult");
        dialogResult.invoke(false, "", "");
    }

    /**
     * Repaints every option with corner radius 12: the one whose id equals selectedId gets a
     * RoyalBlue background with white text, and every other one gets a White background with black
     * text.
     */
    private final void highlightSelected(Context context2, List buttons, int selectedId) {
        Iterator itr = buttons.iterator();
        while (itr.hasNext()) {
            TextView button = (TextView) itr.next();
            int textColor = Color.BLACK;
            int backgroundColor;

            if (button.getId() == selectedId) {
                backgroundColor = ContextCompat.getColor(context2, R.color.RoyalBlue);
                textColor = Color.WHITE;
            } else {
                backgroundColor = ContextCompat.getColor(context2, R.color.White);
            }

            button.setBackground(AppUtils.ImageLoader.INSTANCE.createRoundedDrawable(backgroundColor, 12.0F));
            button.setTextColor(textColor);
        }
    }

    /**
     * Full-size LinearLayout with 30 px side padding and 50 px bottom padding.
     */
    public final LinearLayout createContainer(Context context2, int orientation) {
        Intrinsics.checkNotNullParameter(context2, "context");
        LinearLayout layout = new LinearLayout(context2);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(orientation);
        layout.setPadding(30, 0, 30, 50);
        return layout;
    }

    public final String getSentMessage() {
        return this.sentMessage;
    }

    /**
     * Loads the labels first because showDialog reads them for the title, buttons and option
     * texts. It then shows the dialog with a callback that submits on Send and logs "quit" on
     * Quit.
     */
    public final void show2() {
        this.loadLabels();

        final class ResultCallback extends Lambda implements Function3 {
            ResultCallback() {
                super(3);
            }

            public final void handleResult(boolean send, String feedback, String hadIssues) {
                Intrinsics.checkNotNullParameter(feedback, "feedback");
                Intrinsics.checkNotNullParameter(hadIssues, "hadIssues");

                if (send) {
                    FeedbackDialog.submitFeedback(FeedbackDialog.this, send, feedback, hadIssues);
                } else {
                     MusicFileHelper.logDocument("feedback","quit");
                }
            }

            @Override
            public Object invoke(Object send, Object feedback, Object hadIssues) {
                handleResult((Boolean) send, (String) feedback, (String) hadIssues);

                return Unit.INSTANCE;
            }
        }
        this.showDialog(new ResultCallback());
    }

    public final void showDialog(Function3 dialogResult) {
        Intrinsics.checkNotNullParameter(dialogResult, "dialogResult");

        EditText et = createEditText(this.activity);
        TextView yesTV = createTextView(this.activity);
        TextView noTV = createTextView(this.activity);

        Context context2 = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context2, "activity.applicationContext");

        LinearLayout layout = buildLayout(context2, et, noTV, yesTV);

        // One list holds both options and is shared by both click handlers, so each repaint covers
        // Yes and No.
        List buttons = new ArrayList();
        buttons.add(yesTV);
        buttons.add(noTV);

        yesTV.setOnClickListener(view2 -> onFirstOptionClicked(FeedbackDialog.this, buttons, view2));
        noTV.setOnClickListener(view2 -> onSecondOptionClicked(FeedbackDialog.this, buttons, view2));

        et.setHint("");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).
                setTitle(this.bugQuestionLabel).
                setMessage("").
                setView(layout).
                setPositiveButton(this.sendLabel, (dialog2, which) -> onConfirmClicked(FeedbackDialog.this,yesTV,noTV,dialogResult,et, dialog2, which)).
                setNeutralButton(this.quitLabel, (dialog2, which) -> onCancelClicked(dialogResult, dialog2, which));
        // Back press and outside touches cannot close the dialog; only Send or Quit dismiss it,
        // and each of them reports through dialogResult.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Static accessors let the local callback classes reach the activity and sendFeedback.
     */
    public static final Activity getActivity(FeedbackDialog $this) {
        return $this.activity;
    }

    public static final void submitFeedback(FeedbackDialog $this, boolean send, String feedbackMessage, String hadIssues) {
        $this.sendFeedback(send, feedbackMessage, hadIssues);
    }
}
