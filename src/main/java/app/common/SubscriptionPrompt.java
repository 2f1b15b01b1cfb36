/*
 * Shows a snackbar whose action, labeled with the display string resource, opens
 * SubscriptionActivity and passes the caller's origin tag as an intent extra. showMessage builds
 * the snackbar through SnackbarHelper. The action's lambda goes through onSubscriptionClick to
 * openSubscription, using the parent view's context.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.SubscriptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPrompt {

    /**
     * The origin tag travels under the "extra9846" key, so the receiving activity has to read that
     * same key.
     */
    private final void openSubscription(Context context2, String from) {
        Intent intent = new Intent(context2, SubscriptionActivity.class);
        intent.putExtra("extra9846", from);
        context2.startActivity(intent);
    }

    private static final void onSubscriptionClick(
            SubscriptionPrompt this$0,
            Context context2,
            String from,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(from, "$from");
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        this$0.openSubscription(context2, from);
    }


    public final void showMessage(View parentView,String text, String from,int duration) {
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(from, "from");
        // The parent view's context supplies both the action label and, later, the context that
        // starts the activity.
        Context context2 = parentView.getContext();
        String actionText = context2.getString(R.string.display);
        Intrinsics.checkNotNullExpressionValue(actionText, "context.getString(R.string.display)");
        new SnackbarHelper().showSnackbar(
                parentView,
                text,
                duration,
                actionText,
                (view1) -> {
                    SubscriptionPrompt.onSubscriptionClick(this,context2, from, view1);
                }
        );
    }



    // Uses a duration of 4500 ms when bit 8 of the mask is set.
    public static void showMessageWithDefaults(
            SubscriptionPrompt prompt,
            View parentView,
            String text,
            String from,
            int duration,
            int mask,
            Object unused
    ) {
        // Only bit 8 is checked: mask 8 with a duration of 0 shows for 4500 ms, while mask 0 keeps
        // the passed duration.
        if ((mask & 8) != 0) {
            duration = 4500;
        }

        prompt.showMessage(parentView, text, from, duration);
    }
}
