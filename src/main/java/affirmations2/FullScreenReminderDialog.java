/*
 * Full-screen dialog for editing one affirmation reminder: the number of reminders, start and end
 * hour, weekdays and an on/off switch. In onViewCreated it gets AffirmationReminderViewModel
 * through Koin, kept in this fragment's own ViewModelStore, asks it to load the reminder, and then
 * observes a state stream and an event stream. Each DisplayedState fills the views and re-attaches
 * every listener with that state's reminder. Clicks never edit views directly; each one hands the
 * reminder to a view model method. Toasts arrive on the event stream, and onPause asks the view
 * model to save. viewModel must be set by onViewCreated before any of these paths run.
 */
package affirmations2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.TuplesKt;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminder;

import app.ui.binding.AffirmationReminderSetupBinding;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.events.AppUtils;

public final class FullScreenReminderDialog extends DialogFragment {

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion companion = new Companion();
    private AffirmationReminderViewModel viewModel;
    public static final int MAX_VISIBLE_ITEMS = 8;


    private AffirmationReminderSetupBinding binding;

    /**
     * Fails the null check if called before onCreateView assigns binding or after onDestroy clears
     * it.
     */
    private AffirmationReminderSetupBinding getBinding() {
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);

        // The result of this inflation is not used.
        inflater.inflate(R.layout.dialog_full_screen,
                container, false);

        // Every later view lookup goes through this generated binding, and its root becomes the
        // dialog's content view.
        binding = AffirmationReminderSetupBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding here makes any later getBinding call throw instead of touching
        // views that are no longer shown.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause pushes edits to the view model whenever the dialog leaves the
        // foreground, dismissal included; no save button is bound.
        refreshReminders();
    }

    private void refreshReminders() {
        // Throws Kotlin's uninitialized-property exception if the dialog pauses before
        // onViewCreated has set viewModel.
        AffirmationReminderViewModel affirmationReminderViewModel = this.viewModel;
        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        affirmationReminderViewModel.saveReminder();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog has been created, so sizing is done here
        // rather than in onCreateView; a null dialog or window skips it.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            Window window2 = window;
            // Stretching the window to match the parent on both axes is what makes the dialog fill
            // the screen.
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            window2.setWindowAnimations(R.style.DialogSlideAnimation);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One owner producer feeds both the store lookup and the Koin factory, so the view model
        // lives in this fragment's ViewModelStore and lasts as long as that store.
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // Koin scope tied to this fragment; no qualifier and no parameters are passed with it.
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(
                ownerProducer,
                null,
                null,
                scope
        );
        // getValue resolves the lazy at once, returning the instance already in the store or
        // building one with the Koin factory.
        this.viewModel = (AffirmationReminderViewModel) FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(AffirmationReminderViewModel.class),
                    new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                    factoryProducer
            ).getValue();

            AffirmationReminderViewModel affirmationReminderViewModel = this.viewModel;
            if (affirmationReminderViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Loading before the observers attach loses no state, because LiveData hands its
            // current value to each newly active observer.
            affirmationReminderViewModel.loadReminder();
            setupDismissButton();
            observeViewModel();

    }

    /**
     * Dismissing removes the fragment, which runs onPause and so saves the reminder.
     */
    private final void setupDismissButton() {
        getBinding().closeButton.setOnClickListener(view ->
                this.dismiss()
        );
    }

    private final void observeViewModel() {
        AffirmationReminderViewModel reminderViewModel = this.viewModel;
        if (reminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Raw Observer, so each value is cast; anything other than a ReminderState on this stream
        // would throw ClassCastException.
        reminderViewModel.getState().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                onStateChanged((ReminderState) value);
            }

            public final void onStateChanged(ReminderState state) {
                FullScreenReminderDialog.dispatchState(FullScreenReminderDialog.this, state);
            }
        });
        AffirmationReminderViewModel affirmationReminderViewModel2 = this.viewModel;

        if (affirmationReminderViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The event stream carries DisplayLimits values, which handleEvent turns into one-off
        // effects such as toasts.
        affirmationReminderViewModel2.getEvents().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                onEventChanged((DisplayLimits) value);
            }

            public final void onEventChanged(DisplayLimits event) {
                FullScreenReminderDialog.dispatchEvent(FullScreenReminderDialog.this, event);
            }
        });
    }

    /**
     * Static bridges let the anonymous observers reach the dialog's private render and event
     * methods.
     */
    public static final void dispatchState(FullScreenReminderDialog dialog, ReminderState state) {
        dialog.renderState(state);
    }

    private final void handleEvent(DisplayLimits event) {
        // Only ShowToast is acted on; any other DisplayLimits subtype is ignored.
        if (event instanceof DisplayLimits.ShowToast) {
            AppUtils.AppHelper appHelper = AppUtils.helper;
            Context context = this.requireContext();
            appHelper.showToast(context,
                    ((DisplayLimits.ShowToast) event).getMessage());
        }
    }

    public static final void dispatchEvent(FullScreenReminderDialog dialog, DisplayLimits event) {
        dialog.handleEvent(event);
    }

    private final void renderState(ReminderState state) {
        // Only a DisplayedState is rendered; IdleState and any other state leave the views as they
        // are.
        if (!(state instanceof ReminderState.IdleState) && state instanceof ReminderState.DisplayedState) {
            bindReminder(((ReminderState.DisplayedState) state).getUiModel());
        }
    }

    /**
     * Every displayed value and every listener target comes from uiModel.getReminder().
     */
    private final void bindReminder(FirestoreResult uiModel) {
        // Each value is shown as a bare number; a start time whose hour is 9, for example, appears
        // as 9 with no minutes.
        getBinding().frequencyValue
                .setText(String.valueOf(uiModel.getReminder().getNumberOfReminders()));

        getBinding().startTimeValue
                .setText(String.valueOf(
                        uiModel.getReminder().getStartTime().getHour())
                );

        getBinding().endTimeValue
                .setText(String.valueOf(
                        uiModel.getReminder().getEndTime().getHour())
                );

        // Listeners are re-attached on every render, so each click acts on the reminder from the
        // latest state rather than one captured earlier.
        bindListeners(uiModel);
        updateDaySelection(uiModel.getReminder());
        // The switch listener is already attached at this point, so setChecked calls
        // onEnabledChanged whenever the stored flag differs from the switch's current state.
        getBinding().remindersSwitch
                .setChecked(uiModel.getReminder().getEnabled());
    }

    private final void bindListeners(FirestoreResult uiModel) {

        // Six buttons map one-to-one onto view model calls: the frequency, the start hour and the
        // end hour each have an add button and a minus button.
        AffirmationReminderSetupBinding temp = getBinding();
        temp.frequencyAddButton.setOnClickListener(view -> {
            onPrimaryActionClicked(FullScreenReminderDialog.this, uiModel, view);
        }
        );

        temp = getBinding();
        temp.frequencyMinusButton.setOnClickListener(view -> {
            onSecondaryActionClicked(FullScreenReminderDialog.this, uiModel, view);
        }
        );

        temp = getBinding();
        temp.startAddButton.setOnClickListener(view -> {
            onTertiaryActionClicked(FullScreenReminderDialog.this, uiModel, view);
        }
        );

        temp = getBinding();
        temp.startMinusButton.setOnClickListener(view -> {
            onQuaternaryActionClicked(FullScreenReminderDialog.this, uiModel, view);
        }
        );

        temp = getBinding();
        temp.endAddButton.setOnClickListener(view -> {
            onQuinaryActionClicked(FullScreenReminderDialog.this, uiModel, view);
        }
        );

        temp = getBinding();
        temp.endMinusButton.setOnClickListener(view -> {
            onSenaryActionClicked(FullScreenReminderDialog.this,  uiModel, view);
        }
        );

        setupDayClickListeners(uiModel.getReminder());

        getBinding().remindersSwitch
                .setOnCheckedChangeListener((buttonView, isChecked) ->
                onEnabledChanged(FullScreenReminderDialog.this, uiModel, buttonView, isChecked)
        );
    }

    /**
     * Each click handler reads viewModel at click time and passes the reminder from the uiModel
     * captured when the listener was attached; no range limits are applied here.
     */
    private static void onPrimaryActionClicked(FullScreenReminderDialog dialog, FirestoreResult uiModel, View v) {
        AffirmationReminderViewModel affirmationReminderViewModel;
        affirmationReminderViewModel = dialog.viewModel;

        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        affirmationReminderViewModel.incrementNumberOfReminders(uiModel.getReminder());
    }

    private static void onSecondaryActionClicked(FullScreenReminderDialog dialog, FirestoreResult uiModel, View v) {
        AffirmationReminderViewModel affirmationReminderViewModel;
        affirmationReminderViewModel = dialog.viewModel;
        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        affirmationReminderViewModel.decrementNumberOfReminders(uiModel.getReminder());
    }

    private static void onTertiaryActionClicked(FullScreenReminderDialog dialog, FirestoreResult uiModel, View v) {
        AffirmationReminderViewModel affirmationReminderViewModel;
        affirmationReminderViewModel = dialog.viewModel;

        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        affirmationReminderViewModel.incrementStartHour(uiModel.getReminder());
    }

    private static void onQuaternaryActionClicked(FullScreenReminderDialog dialog, FirestoreResult uiModel, View v) {
        AffirmationReminderViewModel affirmationReminderViewModel;
        affirmationReminderViewModel = dialog.viewModel;
        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        affirmationReminderViewModel.decrementStartHour(uiModel.getReminder());
    }

    private static void onQuinaryActionClicked(FullScreenReminderDialog dialog, FirestoreResult uiModel, View v) {
        AffirmationReminderViewModel affirmationReminderViewModel;
        affirmationReminderViewModel = dialog.viewModel;

        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        affirmationReminderViewModel.incrementEndHour(uiModel.getReminder());
    }

    private static void onSenaryActionClicked(FullScreenReminderDialog dialog, FirestoreResult uiModel, View v) {
        AffirmationReminderViewModel affirmationReminderViewModel;

        affirmationReminderViewModel = dialog.viewModel;
        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        affirmationReminderViewModel.decrementEndHour(uiModel.getReminder());
    }

    private static void onEnabledChanged(FullScreenReminderDialog dialog, FirestoreResult uiModel, CompoundButton btn, boolean b) {
        AffirmationReminderViewModel affirmationReminderViewModel;
        affirmationReminderViewModel = dialog.viewModel;
        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        affirmationReminderViewModel.setReminderEnabled(uiModel.getReminder(), b);
    }

    private final void setupDayClickListeners(PositiveAffirmationReminder reminder) {
        // Keys 0 to 6 are the day indexes sent to toggleDayOfWeek and matched against daysOfWeek
        // in updateDaySelection, so this map and that one must stay identical.
        Map<Integer, TextView> dayViews = MapsKt.mapOf(
                TuplesKt.to(0, getBinding().affirmationDays.day0),
                TuplesKt.to(1, getBinding().affirmationDays.day1),
                TuplesKt.to(2, getBinding().affirmationDays.day2),
                TuplesKt.to(3, getBinding().affirmationDays.day3),
                TuplesKt.to(4, getBinding().affirmationDays.day4),
                TuplesKt.to(5, getBinding().affirmationDays.day5),
                TuplesKt.to(6, getBinding().affirmationDays.day6));
        for (Map.Entry<Integer, TextView> entry : dayViews.entrySet()) {
            Number getValue =  entry.getKey();
            // The key is copied into a local int so that each lambda captures its own day index.
            int capture =   getValue.intValue();
            entry.getValue().setOnClickListener(
                    view -> onDayClicked(FullScreenReminderDialog.this, reminder, capture, view));
        }
    }

    /**
     * Acts on the reminder captured the last time setupDayClickListeners ran, which happens on
     * each render.
     */
    private static void onDayClicked(FullScreenReminderDialog dialog, PositiveAffirmationReminder reminder, int dayOfWeek, View v) {
        AffirmationReminderViewModel affirmationReminderViewModel;
        affirmationReminderViewModel = dialog.viewModel;

        if (affirmationReminderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        affirmationReminderViewModel.toggleDayOfWeek(reminder, dayOfWeek);

    }

    private final void updateDaySelection(PositiveAffirmationReminder reminder) {
        Map<Integer, TextView> dayViews = MapsKt.mapOf(
                TuplesKt.to(0, getBinding().affirmationDays.day0),
                TuplesKt.to(1, getBinding().affirmationDays.day1),
                TuplesKt.to(2, getBinding().affirmationDays.day2),
                TuplesKt.to(3, getBinding().affirmationDays.day3),
                TuplesKt.to(4, getBinding().affirmationDays.day4),
                TuplesKt.to(5, getBinding().affirmationDays.day5),
                TuplesKt.to(6, getBinding().affirmationDays.day6));
        for (Map.Entry<Integer, TextView> entry : dayViews.entrySet()) {
            int day = entry.getKey();
            TextView view = entry.getValue();
            // A day index found in daysOfWeek gets the selected background and any other gets the
            // plain one; if daysOfWeek holds 2 and 5, only day2 and day5 are highlighted.
            int backgroundRes = reminder.getDaysOfWeek().contains(day)
                    ? R.drawable.rounded_textview_selected
                    : R.drawable.rounded_textview;
            view.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), backgroundRes));
        }
    }

    @Override
    public int getTheme() {
        // Matches the style passed to setStyle, so the dialog is built with the full-screen style.
        return R.style.FullScreenDialogStyle;
    }
}
