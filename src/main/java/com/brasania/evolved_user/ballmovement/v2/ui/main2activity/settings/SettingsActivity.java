/*
 * A settings screen that shows DisplayLimits values, observed from a Koin-provided
 * AppSettingsViewModel, as checkboxes and wires the remaining rows to other screens. onCreate must
 * inflate the binding before initViewModel, because the status observer writes into the binding as
 * soon as it emits. Each non-null emission applies the settings and then reattaches every click
 * listener. Turning on the background-session checkbox requires system notifications. When they
 * are off, the box is reverted, a pending flag is set and the system notification settings open.
 * onResume completes that flow once the user comes back with notifications enabled. Back and the
 * close arrow both finish with RESULT_OK.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.alarm.AlarmSnackBarNotifier;
import app.common.SnackbarHelper;
import app.ui.binding.ActivitySettingsBinding;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.events.AppUtils;
import app.events.IntentHelpers;
import app.events.LocalizedStrings;
import app.events.TextKey;

import com.brasania.evolved_user.ballmovement.v2.ui.activity.PermissionActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity.DataTransfertActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia.WidgetPreferencesList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import settings.AppSettingsViewModel;
import settings.DisplayLimits;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class SettingsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate. Every reader checks it and throws if it is still null, so these
     * helpers are only valid after onCreate.
     */
    private ActivitySettingsBinding binding;
    /**
     * Assigned in initViewModel; read the same guarded way as the binding.
     */
    private AppSettingsViewModel viewModel;

    public static final int stable = 8;

    public static final SettingsActivity.Companion companion = new SettingsActivity.Companion((DefaultConstructorMarker)null);

    /**
     * The close arrow and system back both end here, so the caller always gets RESULT_OK with this
     * fixed extra and never RESULT_CANCELED.
     */
    private final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("fjjdoac", "dosodkd");
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Hides the export row and its separator, and still attaches a listener that would open
     * DataTransfertActivity.
     */
    private final void setupDataTransfer() {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the null
            // assignment after it never runs; the same guard repeats throughout the class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.dataExportLayout.setVisibility(View.GONE);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.separator7.setVisibility(View.GONE);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.dataExportLayout.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                SettingsActivity.this.startActivity(new Intent(SettingsActivity.this, DataTransfertActivity.class));
            }
        }));
    }


    /**
     * Reverts a saved "background session on" state that the system cannot honour. It unchecks the
     * box, persists false and tells the user a permission is needed.
     */
    private final void disableBackgroundUse() {
        ActivitySettingsBinding currentBinding = this.binding;
        AppSettingsViewModel currentViewModel = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.backgroundSessionCheckBox.setChecked(false);
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            currentViewModel.saveBackgroundNotification(false);
        }

        this.showPermissionSnackbar();
    }

    /**
     * Called on every status emission. It sets the localized label, mirrors the saved background
     * flag, then corrects it against the system notification state.
     */
    private final void applySettings(DisplayLimits globalSettings) {
        String backgroundUse = LocalizedStrings.instance.getText(TextKey.BACKGROUND_USE);
        boolean isBackgroundSession = globalSettings.isBackgroundSession();
        ActivitySettingsBinding currentBinding = this.binding;

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.backgroundSessionCheckBox.setText((CharSequence)backgroundUse);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.backgroundSessionCheckBox.setChecked(isBackgroundSession);
        // Example: the settings say true but notifications are off. The box is first checked, then
        // disableBackgroundUse unchecks it, saves false and shows the snackbar.
        if (isBackgroundSession && !this.areNotificationsEnabled((Context)this)) {
            this.disableBackgroundUse();
        }

        // Runs after the background box is settled, so the affirmations checkbox is refreshed from
        // the same DisplayLimits object.
        this.updateAffirmationsVisibility(globalSettings);
    }

    /**
     * The observer is tied to this activity's lifecycle and ignores null emissions.
     */
    private final void observeSettings() {
        AppSettingsViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }

        currentViewModel.getStatus().observe(this, new Observer<DisplayLimits>() {
            @Override
            public void onChanged(DisplayLimits settings) {
                if (settings != null) {
                    // Applies values before listeners are set. setOnClickListener replaces any
                    // earlier listener, so repeated emissions do not stack duplicate handlers.
                    SettingsActivity.applySettingsFrom(SettingsActivity.this, settings);
                    SettingsActivity.setupListenersFrom(SettingsActivity.this);
                }
            }
        });
    }


    /**
     * Reports whether the app's notifications are enabled at system level, which gates the
     * background-session option.
     */
    private final boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private final void setupPermissionButton() {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.permissionItemLayout.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                SettingsActivity.this.startActivity(new Intent(SettingsActivity.this, PermissionActivity.class));
            }
        }));
    }

    /**
     * Creates a new notifier on each call and anchors the message to the binding root view.
     */
    private final void showPermissionSnackbar() {

        String message = LocalizedStrings.instance.getText(TextKey.PERMISSION_REQUIRED);
        AlarmSnackBarNotifier snackbarNotifier = new AlarmSnackBarNotifier((SnackbarHelper) (new SnackbarHelper()));
        SettingsActivity activity = this;
        ActivitySettingsBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        ConstraintLayout root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        snackbarNotifier.show((Context) activity, (View) root, message);

    }

    /**
     * The restore-defaults row calls the view model, then shows whatever message its callback
     * returns; the success flag is not consulted.
     */
    private final void setupRequestButton() {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }


        currentBinding.restoreDefaultLayout.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                AppSettingsViewModel currentViewModel = SettingsActivity.this.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    currentViewModel = null;
                }

                currentViewModel.restoreDefaultsWithCallback(new Function2<Boolean, String, Unit>() {
                    @Override
                    public Unit invoke(Boolean success, String msg) {
                        // The callback requires a non-null message and throws otherwise.
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        AppUtils.helper.showMessage((Context)SettingsActivity.this, msg);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    private final void setupCloseButton() {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.returnArrowLayout.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                SettingsActivity.this.finishWithResult();
            }
        }));
    }

    /**
     * Writes the new state both into the captured DisplayLimits object and through
     * updateSettingsMode, so the local copy and the view model stay in step.
     */
    private final void setupAffirmationsListener(DisplayLimits globalSettings) {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.affirmationsCB.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                globalSettings.setAffirmationsEnabled(isChecked);
                AppSettingsViewModel currentViewModel = SettingsActivity.this.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    currentViewModel = null;
                }

                currentViewModel.updateSettingsMode(isChecked);
            }
        }));
    }

    /**
     * Shows the affirmations checkbox only when the settings mark it visible, and syncs its
     * checked state without echoing that back to the view model.
     */
    private final void updateAffirmationsVisibility(DisplayLimits globalSettings) {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        CheckBox affirmationsCheckBox = currentBinding.affirmationsCB;
        Intrinsics.checkNotNullExpressionValue(affirmationsCheckBox, "binding.affirmationsCB");
        if (globalSettings.isAffirmationsVisible()) {
            affirmationsCheckBox.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked so this programmatic update does not
            // trigger updateSettingsMode. It is reattached afterwards for user taps.
            affirmationsCheckBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
            affirmationsCheckBox.setChecked(globalSettings.isAffirmationsEnabled());
            this.setupAffirmationsListener(globalSettings);
        } else {
            affirmationsCheckBox.setVisibility(View.GONE);
        }
    }

    private final void setupBackPressed() {
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "onBackPressedDispatcher");
        // An enabled callback bound to this activity's lifecycle replaces the default back
        // behaviour, so back returns the same result as the close arrow.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new Function1<OnBackPressedCallback, Unit>() {
            @Override
            public Unit invoke(OnBackPressedCallback callback) {
                SettingsActivity.finishFromCallback(SettingsActivity.this);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Builds a ViewModelLazy scoped to this activity's ViewModelStore with a Koin factory from the
     * activity scope. getValue returns the stored instance when one already exists, so it survives
     * configuration changes.
     */
    private final void initViewModel() {
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModel model = (ViewModel) (new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppSettingsViewModel.class), (Function0<ViewModelStore>)(() -> {
            ViewModelStore store = SettingsActivity.this.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }), (Function0<ViewModelProvider.Factory>)(() ->
                GetViewModelFactoryKt.getViewModelFactory(SettingsActivity.this, Reflection.getOrCreateKotlinClass(AppSettingsViewModel.class), null, null, null, scope)
        ))).getValue();
        this.viewModel = (AppSettingsViewModel)model;
        // Must run after the assignment above, because the observer and its callbacks read
        // this.viewModel.
        this.observeSettings();
    }

    private final void setupListeners() {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }


        // A click listener rather than a checked-change listener, so only user taps react here and
        // the setChecked calls from applySettings and onResume do not. Inside onClick, isChecked
        // already reflects the new toggled state.
        currentBinding.backgroundSessionCheckBox.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                ActivitySettingsBinding clickBinding = SettingsActivity.this.binding;
                AppSettingsViewModel currentViewModel = null;
                if (clickBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    clickBinding = null;
                }

                if (clickBinding.backgroundSessionCheckBox.isChecked()) {
                    // Turning the option on without system notifications reverts the box, saves
                    // false and sets the pending flag that onResume checks, then sends the user to
                    // the notification settings.
                    if (!SettingsActivity.this.areNotificationsEnabled(SettingsActivity.this)) {
                        clickBinding = SettingsActivity.this.binding;
                        if (clickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            clickBinding = null;
                        }

                        clickBinding.backgroundSessionCheckBox.setChecked(false);
                        currentViewModel = SettingsActivity.this.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            currentViewModel = null;
                        }

                        currentViewModel.saveBackgroundNotification(false);
                        currentViewModel = SettingsActivity.this.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        } else {
                            currentViewModel.setNotificationEnabled(true);
                        }

                        IntentHelpers.navigator.openNotificationSettings((Context)SettingsActivity.this);
                        // Returns early so the true value below is not saved while notifications
                        // are still off.
                        return;
                    }

                    // Notifications are already on, so the checked state is saved directly.
                    currentViewModel = SettingsActivity.this.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    } else {
                        currentViewModel.saveBackgroundNotification(true);
                    }
                } else {
                    currentViewModel = SettingsActivity.this.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        currentViewModel = null;
                    }

                    // Unchecking always saves false, with no permission check.
                    currentViewModel.saveBackgroundNotification(false);
                }

            }
        }));
        // These rows do not depend on the settings values but are rebound on every emission along
        // with the checkbox.
        this.setupInfoButton();

        this.setupPermissionButton();

        this.setupEmpty();

        this.setupWidgetButton();

        this.setupRequestButton();
        this.setupDataTransfer();
        this.setupCloseButton();
    }

    /**
     * The share row hands the activity to AppUtils.share.
     */
    private final void setupInfoButton() {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.shareView.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                AppUtils appUtils = AppUtils.helper;
                SettingsActivity activity = SettingsActivity.this;
                appUtils.share(activity);
            }
        }));
    }

    private final void setupEmpty() {
    }

    /**
     * Opens the widget preferences list screen.
     */
    private final void setupWidgetButton() {
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.widgetLayout.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                SettingsActivity.this.startActivity(new Intent(SettingsActivity.this, WidgetPreferencesList.class));
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initViewModel, because the observer may deliver a cached
        // status at once and write into the views.
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding inflatedBinding = ActivitySettingsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }

        this.setContentView((View)inflatedBinding.getRoot());
        this.initViewModel();
        // Back handling is registered last; it only needs the activity itself.
        this.setupBackPressed();
    }

    /**
     * Finishes the permission round trip started in the checkbox listener. The flag is cleared
     * after use so the box is not re-checked on later resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppSettingsViewModel currentViewModel = this.viewModel;
        AppSettingsViewModel settingsViewModel = null;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }

        // Example: with notifications off, the user taps the box, so the flag is true and the
        // settings open. After they enable notifications and return, this branch checks the box,
        // saves true and clears the flag. If they return without enabling, nothing changes and the
        // flag stays set.
        if (((AppSettingsViewModel)currentViewModel).getNotificationEnabled() && this.areNotificationsEnabled((Context)this)) {
            ActivitySettingsBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.backgroundSessionCheckBox.setChecked(true);
            settingsViewModel = this.viewModel;
            if (settingsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                settingsViewModel = null;
            }

            settingsViewModel.saveBackgroundNotification(true);
            settingsViewModel = this.viewModel;
            if (settingsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                settingsViewModel.setNotificationEnabled(false);
            }
        }

    }

    /**
     * Static bridges let the anonymous callbacks above reach private instance methods.
     */
    public static final void finishFromCallback(SettingsActivity activity) {
        activity.finishWithResult();
    }

    public static final void applySettingsFrom(SettingsActivity activity, DisplayLimits settings) {
        activity.applySettings(settings);
    }

    public static final void setupListenersFrom(SettingsActivity activity) {
        activity.setupListeners();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
