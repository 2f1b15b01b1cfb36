/*
 * Shows session history as a month calendar, a list of that month's sessions, a total count and an
 * optional streak. onViewCreated gets HistoryViewModel through Koin and builds the adapter, then
 * setupViews wires the layout manager, the count observer and the calendar, whose month listener
 * leads to loadSessions filling list and calendar from one SessionsResult. A tap opens a note
 * dialog whose result goes to both view model and adapter; a long press confirms, deletes through
 * the view model, drops the row and reloads. With useCompose set, the view is a ComposeView
 * showing HistoryComposables and that wiring is skipped.
 */
package history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.PeriodEventLogger;
import databinding.HistoryBinding;
import app.dialog2.InputDialog;
import app.calendar.SessionUIModel;
import app.events.AppUtils;
import app.events.LocalizedStrings;
import app.events.TextKey;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.disney.calendar.CalendarView;

import kotlin.collections.CollectionsKt;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HistoryFragment extends Fragment {

  /**
   * Set only in the non-Compose path and cleared in onDestroyView, so it is valid only while that
   * view exists.
   */
  private HistoryBinding binding;
  private HistoryViewModel viewModel;
  private RecyclerView recyclerView;
  private HistoryAdapter adapter;
  /**
   * Both stay 0 until the month listener's fetch callback writes them; that callback is their only
   * writer.
   */
  private int selectedYear;
  private int selectedMonth;
  private boolean useCompose;
  private final int layoutRes;

  public HistoryFragment() { this.layoutRes = R.layout.fragment_history; }

  /**
   * Throws NullPointerException when binding is null, such as after onDestroyView or in Compose
   * mode.
   */
  private HistoryBinding getBinding() {
    HistoryBinding currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    return currentBinding;
  }

  private View createView(LayoutInflater inflater, ViewGroup container) {
    if (this.useCompose) {
      View view = inflater.inflate(this.layoutRes, container, false);
      ComposeView composeView = (ComposeView) view.findViewById(R.id.compose_view);
      composeView.setContent(HistoryComposables.INSTANCE.getComposable());
      return view;

    } else {
      this.binding = HistoryBinding.inflate(inflater, container, false);
      return this.getBinding().getRoot();

    }
  }

  private void setupViews(View view) {
    this.setupLayoutManager(view);
    this.observeViewModel(view);
    this.setupCalendar(view);

    TextView streakTextView = view.findViewById(R.id.streak_tv);
    LinearLayout layout = view.findViewById(R.id.streakLinear);

    HistoryViewModel historyViewModel = this.viewModel;
    if (historyViewModel == null) {
      // The exception is thrown here, so the null assignment below never runs; the same guard
      // recurs throughout for viewModel, adapter and recyclerView.
      Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
      historyViewModel = null;
    }

    int layoutVisibility;
    // The streak row shows the count only when the view model enables it, and is hidden with GONE
    // otherwise so it takes no space.
    if (historyViewModel.isStreakEnabled()) {
      HistoryViewModel streakViewModel = this.viewModel;
      if (streakViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
        streakViewModel = null;
      }
      streakTextView.setText(String.valueOf(streakViewModel.getStreak()));
      layoutVisibility = View.VISIBLE;
    } else {
      layoutVisibility = View.GONE;
    }

    layout.setVisibility(layoutVisibility);
  }

  private void loadSessions() {
    HistoryViewModel historyViewModel = this.viewModel;
    if (historyViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
      historyViewModel = null;
    }
    historyViewModel.fetchSessions(this.selectedYear, this.selectedMonth, (result) -> {
      SessionsResult sessionsResult = (SessionsResult) result;
      HistoryAdapter historyAdapter = this.adapter;
      if (historyAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        historyAdapter = null;
      }
      // A mutable copy is handed over because the adapter removes and replaces elements in the
      // list it holds.
      historyAdapter.setSessions(CollectionsKt.toMutableList(sessionsResult.getSessionsUIModel()));

      // Goes through getBinding, so the view must still exist when the fetch callback runs.
      HistoryBinding currentBinding = this.getBinding();
      CalendarView calendarView = currentBinding.customCalendarView;
      calendarView.setSessions(sessionsResult.getCalendarSessions());

      return Unit.INSTANCE;
    });
  }

  private void setupCalendar(View view) {
    View customCalendarView = view.findViewById(R.id.customCalendarView);
    Intrinsics.checkNotNullExpressionValue(customCalendarView, "view.findViewById(R.id.customCalendarView)");
    CalendarView calendarView = (CalendarView) customCalendarView;

    // The listener receives boxed numbers; once the fetch for the new month calls back, the chosen
    // year and month are stored and loadSessions fetches that month again to fill the list and
    // calendar.
    calendarView.setOnMonthChangeListener((yearValue, monthValue) -> {
      int y = ((Number) yearValue).intValue();
      int m = ((Number) monthValue).intValue();

      HistoryViewModel historyViewModel = this.viewModel;
      if (historyViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
        historyViewModel = null;
      }
      historyViewModel.fetchSessions(y, m, (it) -> {
        Intrinsics.checkNotNullParameter(it, "it");
        this.selectedYear = y;
        this.selectedMonth = m;
        this.loadSessions();
        return Unit.INSTANCE;
      });

      return Unit.INSTANCE;
    });

    calendarView.notifyMonthChanged();
  }

  /**
   * Sets the adapter but no layout manager; setupLayoutManager supplies that later from
   * setupViews.
   */
  private void setupRecyclerView(View rootView) {
    View findViewById = rootView.findViewById(R.id.my_recycler_view);
    Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById<Re…w>(R.id.my_recycler_view)");
    this.recyclerView = (RecyclerView) findViewById;

    // The two references route row taps and long presses back to this fragment's onItemClicked and
    // onLongPress.
    HistoryAdapter historyAdapter = new HistoryAdapter(new SessionClickRef(this), new SessionLongPressRef(this));
    this.adapter = historyAdapter;

    RecyclerView list = this.recyclerView;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      list = null;
    }

    HistoryAdapter currentAdapter = this.adapter;
    if (currentAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      currentAdapter = null;
    }

    list.setAdapter(currentAdapter);
    list = this.recyclerView;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      list = null;
    }

    list.addItemDecoration(new SpacingItemDecoration(16));
  }

  private void setupLayoutManager(View view) {
    RecyclerView recView = view.findViewById(R.id.my_recycler_view);
    LinearLayoutManager layManager = new LinearLayoutManager(this.requireContext());
    recView.setLayoutManager(layManager);
    recView.setNestedScrollingEnabled(false);
  }

  private void observeViewModel(View view) {
    HistoryViewModel historyViewModel = this.viewModel;
    if (historyViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
      historyViewModel = null;
    }

    // Observing with the view lifecycle owner stops updates once the view is destroyed; each new
    // count rewrites both the title and the number.
    historyViewModel.getTotalSessionCount().observe(this.getViewLifecycleOwner(), new FunctionObserver((integer) -> {
      TextView textView = view.findViewById(R.id.total_count_title_tv);
      textView.setText(LocalizedStrings.instance.getText(TextKey.TOTAL_SESSION));

      textView = view.findViewById(R.id.total_count_tv);
      textView.setText(String.valueOf(integer));

      return Unit.INSTANCE;
    }));

    HistoryViewModel countViewModel = this.viewModel;
    if (countViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
      countViewModel = null;
    }
    // Asks the view model to load the count that the observer above displays.
    countViewModel.loadTotalSessionCount();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = this.createView(inflater, container);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the old view hierarchy be collected while the fragment itself
    // lives on, e.g. on the back stack.
    this.binding = null;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // In Compose mode none of the view model, list or calendar setup runs.
    if(this.useCompose) return;

    Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
    // The view model comes from this fragment's ViewModelStore with a Koin-provided factory, so
    // the same instance is reused across configuration changes of this fragment.
    this.viewModel = (HistoryViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), () -> {
      ViewModelStore store = this.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
    }, () -> this.getDefaultViewModelCreationExtras(), () -> {
      return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, null, null, scope);
    }).getValue();
    // The adapter must exist before setupViews, whose calendar callbacks reach it through
    // loadSessions.
    this.setupRecyclerView(view);

    HistoryViewModel historyViewModel = this.viewModel;
    if (historyViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
      historyViewModel = null;
    }
    // initialize and onViewsReady run before setupViews wires the observer and the calendar.
    historyViewModel.initialize();
    historyViewModel = this.viewModel;
    if (historyViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
      historyViewModel = null;
    }
    historyViewModel.onViewsReady();
    this.setupViews(view);
  }

  public final void onItemClicked(SessionUIModel sessionUIModel) {
    Intrinsics.checkNotNullParameter(sessionUIModel, "sessionUIModel");

    // Any failure while building or showing the dialog is caught and logged as a bug event with
    // its message instead of crashing.
    try {
      String title = requireActivity().getString(R.string.notes);
      Intrinsics.checkNotNullExpressionValue(title, "requireActivity().getString(R.string.notes)");
      String hint = requireActivity().getString(R.string.hint_notes);
      Intrinsics.checkNotNullExpressionValue(hint, "requireActivity().getString(R.string.hint_notes)");
      InputDialog inputDialog = new InputDialog(title, hint);

      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // Shows the current note; on confirm the view model gets the session id, the new note and
      // the previous note, then the row is updated in place without a reload.
      inputDialog.show(activity, sessionUIModel.getNote(), (note) -> {
        String noteText = (String) note;
        Intrinsics.checkNotNullParameter(noteText, "note");
        HistoryViewModel noteViewModel = this.viewModel;
        if (noteViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
          noteViewModel = null;
        }
        noteViewModel.updateNote(sessionUIModel.getSessionId(), noteText, sessionUIModel.getNote());

        HistoryAdapter historyAdapter = this.adapter;
        if (historyAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          historyAdapter = null;
        }
        historyAdapter.updateNote(sessionUIModel, noteText);
        return Unit.INSTANCE;
      });

      HistoryViewModel historyViewModel = this.viewModel;
      if (historyViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
        historyViewModel = null;
      }
      historyViewModel.onNoteDialogShown();
    } catch (Throwable error) {
      PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "critical_2", "hist: " + error.getMessage(), null, null, 24, null);
    }
  }

  public final void onLongPress(SessionUIModel sessionUIModel) {
    Intrinsics.checkNotNullParameter(sessionUIModel, "sessionUIModel");
    AppUtils.Companion companion = AppUtils.Companion;
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    String title = this.getString(R.string.delete);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete)");
    // Deletion happens only after the user confirms; when the delete completes, the row is removed
    // and the month is reloaded so list and calendar match the stored data.
    companion.showConfirmDialog(activity, title, () -> {
      HistoryViewModel historyViewModel = this.viewModel;
      if (historyViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("historyFragmentViewModel");
        historyViewModel = null;
      }

      historyViewModel.deleteSession(sessionUIModel.getSessionId(), () -> {
        HistoryAdapter historyAdapter = this.adapter;
        if (historyAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          historyAdapter = null;
        }
        historyAdapter.removeSession(sessionUIModel.getSessionId());
        this.loadSessions();
        return Unit.INSTANCE;
      });
      return Unit.INSTANCE;
    });
  }

  /**
   * Adapts onItemClicked to a Function1 so HistoryAdapter can call it; the receiver is the
   * fragment passed at construction.
   */
  static final class SessionClickRef extends FunctionReferenceImpl implements Function1 {
    SessionClickRef(Object p1) {
      super(1, p1, HistoryFragment.class, "onItemClicked", "onItemClicked(Lcom/brasania/evolved_user/ballmovement/v2/ui/main2activity/fragment/historyfragment/model/SessionUIModel;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
      this.handleClick((SessionUIModel) p1);
      return Unit.INSTANCE;
    }

    public final void handleClick(SessionUIModel p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      HistoryFragment fragment = (HistoryFragment) this.receiver;
      fragment.onItemClicked(p0);
    }
  }

  /**
   * Works like SessionClickRef but forwards long presses to onLongPress.
   */
  static final class SessionLongPressRef extends FunctionReferenceImpl implements Function1 {

    SessionLongPressRef(Object p1) {
      super(1, p1, HistoryFragment.class, "onLongPress", "onLongPress(Lcom/brasania/evolved_user/ballmovement/v2/ui/main2activity/fragment/historyfragment/model/SessionUIModel;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
      this.handleLongClick((SessionUIModel) p1);
      return Unit.INSTANCE;
    }

    public final void handleLongClick(SessionUIModel p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      HistoryFragment fragment = (HistoryFragment) this.receiver;
      fragment.onLongPress(p0);
    }
  }
}
