/*
 * Hosts the alarm list screen. onViewCreated obtains MainViewModel through Koin, stored in this
 * fragment's own ViewModelStore. It then wires the add button and starts loading, sets the list
 * layout, and subscribes to the view model for the life of the view. Each alarm list the view
 * model emits replaces the adapter through AlarmsObserver, with this fragment as the row listener
 * that opens, deletes or toggles alarms. The add button runs a premium check, and its result
 * either opens the setup screen for a new alarm or shows a premium-only message.
 */
package alarm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SubscriptionPrompt;
import app.events.AppUtils;
import app.events.IntentHelpers;
import app.events.LocalizedStrings;
import app.events.TextKey;
import app.ui.binding.AlarmFragmentBinding;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.alarmactivity.AlarmSetupActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.breath.animation.AnimationUIModel;
import app.music.files.MusicFileHelper;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AlarmFragment extends Fragment implements AlarmListener {
    private AlarmFragmentBinding binding;
    private MainViewModel alarmFragmentViewModel;

    /**
     * Static bridges that let PermissionResultCallback reach the private premium message and the
     * setup screen.
     */
    public static final void onPremiumDenied(AlarmFragment fragment) {
        fragment.showPremiumMessage();
    }

    public static final void openNewAlarm(AlarmFragment fragment, long alarmId) {
        fragment.openAlarmSetup(alarmId);
    }

    /**
     * Valid only between onCreateView and onDestroyView. Intrinsics.checkNotNull throws once
     * onDestroyView has cleared the binding.
     */
    private AlarmFragmentBinding getBinding() {
        AlarmFragmentBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private void observeViewModel(View view) {
        final RecyclerView alarmRecyclerView = view.findViewById(R.id.frag_alarm_rv);
        AppUtils.helper.log("initObservers", "");

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even while the fragment lives on. Every alarm list emission rebuilds the adapter.
        alarmFragmentViewModel.getAlarms().observe(getViewLifecycleOwner(), new FunctionObserver(new AlarmsObserver(alarmRecyclerView, this)));

        alarmFragmentViewModel.getEvents().observe(getViewLifecycleOwner(), event -> handleEvent(event));
    }

    private void setupList(View view) {
        setupRecyclerView(view);
    }

    /**
     * Runs before setupList and observeViewModel, so the load request is sent before the list has
     * a layout manager or observers.
     */
    private void setupViews(View view) {
        setupFab(view);
        alarmFragmentViewModel.loadAlarms();
    }

    private void handleEvent(AnimationUIModel animationUIModel) {
        // Nothing to do for these events.
    }

    /**
     * Records the enable request with the view model and sends the user to the system notification
     * settings. It is used when an alarm is switched on while notifications are off.
     */
    private void enableAlarm(long alarmId) {
        alarmFragmentViewModel.enableAlarm(alarmId);
        IntentHelpers.navigator.openNotificationSettings(requireContext());
    }

    private void showPremiumMessage() {
        MusicFileHelper.logDocument("Subscription", " You must be premium message audio");
        String message = LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY);
        SubscriptionPrompt.showMessageWithDefaults(new SubscriptionPrompt(), getBinding().getRoot(), message, "music", 0, 8, null);
    }

    private void setupFab(View view) {
        FloatingActionButton fab = view.findViewById(R.id.frag_alarm_fab);
        // The setup screen opens only after checkPremium answers through PermissionResultCallback.
        fab.setOnClickListener(v -> alarmFragmentViewModel.checkPremium(new PermissionResultCallback(AlarmFragment.this)));
    }

    private void setupRecyclerView(View view) {
        RecyclerView alarmRecyclerView = view.findViewById(R.id.frag_alarm_rv);
        alarmRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    private void openAlarmSetup(long alarmId) {
        Intent intent = new Intent(requireContext(), AlarmSetupActivity.class);
        // The id comes either from a tapped row or, for a new alarm, as -42L from the add button.
        intent.putExtra("alarmId", alarmId);
        startActivity(intent);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = AlarmFragmentBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    // Releases the binding.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // Asks the view model to reload its state.
    @Override
    public void onResume() {
        super.onResume();
        alarmFragmentViewModel.reload();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelOwnerFactory factoryProducer = new ViewModelOwnerFactory(fragmentProvider, null, null, scope);
        // The view model is created through the lazy helper and read at once with getValue. It
        // uses this fragment as the store owner and a Koin factory bound to the fragment's scope.
        // It must be set before setupViews, which calls loadAlarms on it.
        alarmFragmentViewModel = (MainViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(fragmentProvider), () -> getDefaultViewModelCreationExtras(), factoryProducer).getValue();
        setupViews(view);
        setupList(view);
        observeViewModel(view);
    }

    @Override
    public void onDeleteClick(int position, final Alarm alarm) {
        // Deletion happens only if the user confirms the dialog. The lambda returns Unit.INSTANCE
        // because it is a Kotlin function type.
        AppUtils.helper.showOkCancelDialog(requireContext(), getString(R.string.delete), () -> {
            alarmFragmentViewModel.deleteAlarm(alarm);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onActiveChanged(CompoundButton buttonView, int position, boolean isChecked, Alarm alarm) {
        // Turning an alarm off always updates it. Turning one on while the app's notifications are
        // disabled does not call updateActive; it goes to enableAlarm instead, which opens the
        // notification settings. The adapter has already set the alarm's active flag before this
        // call.
        if (!isChecked)
            alarmFragmentViewModel.updateActive(position, false, alarm);
        else if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
            AlarmFragment.this.enableAlarm(alarm.getAlarmId());
        else
            alarmFragmentViewModel.updateActive(position, true, alarm);
    }

    @Override
    public void onAlarmClick(int position, long alarmId) {
        openAlarmSetup(alarmId);
    }
}
