/*
 * Shows a screen explaining the permissions the app relies on and lets the user open the matching
 * system settings or tutorial videos. onCreate inflates the layout, fills every label with English
 * or French text and attaches click handlers. onResume re-reads whether notifications are enabled
 * and shows that state as a label and background color, so the display updates after the user
 * comes back from settings. Each button action is a Function0 that setClickAction wraps in a
 * View.OnClickListener, and the platform work is delegated to IntentHelpers.navigator.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brasania.evolved_user.ballmovement.R;

import app.events.AppUtils;
import app.events.IntentHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionActivity extends AppCompatActivity {
    /**
     * Companion has no members; this field holds its only instance, created through the marker
     * constructor.
     */
    public static final Companion COMPANION = new Companion(null);

    private final void applyLocalizedTexts() {
        // Language is read once here; each string below stays English unless isFrench is true.
        final boolean isFrench = AppUtils.helper.isFrench();
        // The description comes from a string resource instead of being chosen by isFrench like
        // the strings below.
        String permissionActivityDescription = getResources().getString(R.string.permission_activity_description_fr);
        Intrinsics.checkNotNullExpressionValue(permissionActivityDescription, "resources.getString(R.st…_activity_description_fr)");
        String openSettingsButtonText = "Open settings";
        if (isFrench) {
            openSettingsButtonText = "Ouvrir les paramètres";
        }
        // This one label is reused for both tutorial buttons further down.
        String permissionTutoButtonText = "Tutorial";
        if (isFrench) {
            permissionTutoButtonText = "Tutoriel";
        }
        String notificationPermissionDescription = "Needed to display notifications (alarm)";
        if (isFrench) {
            notificationPermissionDescription = "Nécessaire pour afficher des notifications";
        }
        String openNotificationSettingsButtonText = "Open notification settings";
        if (isFrench) {
            openNotificationSettingsButtonText = "Ouvrir les paramètres de notifications";
        }
        String autoLaunchDescription = "Auto launch";
        if (isFrench) {
            autoLaunchDescription = "Lancement automatique";
        }
        String autoLaunchNeededDescription = "Needed to schedule alarms";
        if (isFrench) {
            autoLaunchNeededDescription = "Nécessaire pour planifier les alarmes";
        }
        String batteryOptimizationTitle = "Battery Optimisation";
        if (isFrench) {
            batteryOptimizationTitle = "Optimisation de la batterie";
        }
        String batteryOptimizationDescription = "Needed for alarms and to move the ball";
        if (isFrench) {
            batteryOptimizationDescription = "Nécessaire pour les alarms et pour bouger la balle";
        }
        ((TextView) findViewById(R.id.permission_description_tv)).setText(permissionActivityDescription);
        ((Button) findViewById(R.id.permission_open_settings_button)).setText(openSettingsButtonText);
        ((Button) findViewById(R.id.notification_permission_button)).setText(openNotificationSettingsButtonText);
        ((TextView) findViewById(R.id.notification_permission_description_tv)).setText(notificationPermissionDescription);
        ((TextView) findViewById(R.id.auto_launch_title)).setText(autoLaunchDescription);
        ((Button) findViewById(R.id.app_auto_launch_permission_tuto_button)).setText(permissionTutoButtonText);
        ((TextView) findViewById(R.id.auto_lauch_desc_tv)).setText(autoLaunchNeededDescription);
        ((TextView) findViewById(R.id.battery_optimization_title)).setText(batteryOptimizationTitle);
        ((TextView) findViewById(R.id.battery_optimization_desc_tv)).setText(batteryOptimizationDescription);
        ((TextView) findViewById(R.id.battery_optimization_tuto_button)).setText(permissionTutoButtonText);
    }

    /**
     * Needs setContentView to have run first, since both steps look views up by id in the inflated
     * layout.
     */
    private final void setupViews() {
        applyLocalizedTexts();
        bindClickListeners();
    }

    private final void updateNotificationState() {
        TextView tv = (TextView) findViewById(R.id.notification_permission_state_tv);
        // The state is an int code from the navigator; applyNotificationState turns that same code
        // into both a label and a color.
        int state = IntentHelpers.navigator.areNotificationsEnabled(this);
        Intrinsics.checkNotNullExpressionValue(tv, "it");
        applyNotificationState(tv, state);
    }

    /**
     * Runs from onResume, so the state is checked again each time the screen becomes visible,
     * including after the user returns from the notification settings screen.
     */
    private final void refreshPermissionStates() {
        updateNotificationState();
    }

    private final void bindClickListeners() {
        boolean isFrench = AppUtils.helper.isFrench();
        // Each tutorial button gets one of two fixed video identifiers, picked by language; these
        // final locals are captured by the anonymous actions below.
        final String batteryOptTutorial = isFrench ? "2vvs4__2XRI" : "Z9JkEXotRhY";
        final String autoLaunchTutorial = isFrench ? "UHEh1_pOFgg" : "BRJzj5qbonI";
        View findViewById = findViewById(R.id.notification_permission_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<Button>(R.i…cation_permission_button)");
        // Each action returns Unit.INSTANCE because Function0<Unit> requires a value to be
        // returned.
        setClickAction(findViewById, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PermissionActivity permissionActivity = PermissionActivity.this;
                IntentHelpers.navigator.openNotificationSettings(permissionActivity);
                return Unit.INSTANCE;
            }
        });
        View findViewById2 = findViewById(R.id.permission_open_settings_button);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<Button>(R.i…ion_open_settings_button)");
        setClickAction(findViewById2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PermissionActivity permissionActivity = PermissionActivity.this;
                IntentHelpers.navigator.openSettings(permissionActivity);
                return Unit.INSTANCE;
            }
        });
        View findViewById3 = findViewById(R.id.app_auto_launch_permission_tuto_button);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<Button>(R.i…h_permission_tuto_button)");
        setClickAction(findViewById3, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PermissionActivity permissionActivity = PermissionActivity.this;
                IntentHelpers.navigator.openYoutubeVideo(permissionActivity, autoLaunchTutorial);
                return Unit.INSTANCE;
            }
        });
        View findViewById4 = findViewById(R.id.battery_optimization_tuto_button);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<Button>(R.i…optimization_tuto_button)");
        setClickAction(findViewById4, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PermissionActivity permissionActivity = PermissionActivity.this;
                IntentHelpers.navigator.openYoutubeVideo(permissionActivity, batteryOptTutorial);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Wraps the action so that a click runs it through runClickAction; the clicked view is passed
     * along but not used.
     */
    private final void setClickAction(View view, final Function0<Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PermissionActivity.runClickAction(action, view2);
            }
        });
    }

    /**
     * Throws if the captured action is null, otherwise invokes it.
     */
    private static final void runClickAction(Function0 startAppNotificationSettings, View view) {
        Intrinsics.checkNotNullParameter(startAppNotificationSettings, "$startAppNotificationSettings");
        startAppNotificationSettings.invoke();
    }

    /**
     * Label and background are both derived from the same state code, so they always describe the
     * same state.
     */
    private final void applyNotificationState(TextView tv, int state) {
        tv.setText(IntentHelpers.navigator.permissionStateName(state));
        tv.setBackgroundColor(IntentHelpers.navigator.getStateColor(this, state));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before setupViews, which finds its views by id.
        setContentView(R.layout.activity_permission);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPermissionStates();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
