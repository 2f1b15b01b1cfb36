/*
 * Sets the post-click behavior of an app widget. onCreate builds the layout and
 * WidgetConfigViewModel, asks the view model to read the widget id from the launching intent with
 * a callback that finishes the screen, and then loads the current display text. The behavior
 * button gets its listener only once that text arrives. The button opens GlobalChoiceDialog with
 * two options. Id "0" loads the sorted exercises into a list dialog and saves the picked BelreNia.
 * Any other id is saved as a behavior code. Both paths update the summary text and then refresh
 * the widgets through WidgetUpdater.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import app.ui.binding.WidgetPreferencesBinding;

import choice.ChoiceUIModel;
import choice.GlobalChoiceDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.widget.WidgetUpdater;

import app.image3.WidgetConfigViewModel;
import widgetconfig.WidgetUiModel;

public final class WidgetPreferencesActivity extends AppCompatActivity {

    public static final WidgetPreferencesActivity.Companion Companion = new WidgetPreferencesActivity.Companion(null);

    /**
     * Assigned in onCreate; setSummaryText and bindPostClickListener dereference it, so they must
     * run after that.
     */
    private WidgetPreferencesBinding binding;
    private WidgetConfigViewModel viewModel;
    /**
     * Replaced by a new dialog on every tap of the behavior button; only the latest one is kept.
     */
    private GlobalChoiceDialog choiceDialog;

    // Accessors used by the callback classes.
    public static final WidgetConfigViewModel viewModelOf(final WidgetPreferencesActivity activity) {
        return activity.viewModel;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final int DEFAULT_PADDING = 8;

    /**
     * Used by BelreNiaSelectionHandler to save the exercise picked in the list dialog.
     */
    public static final void dispatchBelreNia(final WidgetPreferencesActivity activity, final BelreNia belreNia) {
        activity.startBelreNia(belreNia);
    }

    /**
     * Used by the view-model callbacks to write text into the summary view.
     */
    public static final void dispatchTitle(final WidgetPreferencesActivity activity, final String title) {
        activity.setSummaryText(title);
    }

    /**
     * Refreshes the widgets through showPostDismissDialog; ApplyBelreNiaCallback calls it after
     * the selection has been saved.
     */
    public static final void dispatchPostDismiss(final WidgetPreferencesActivity activity) {
        activity.showPostDismissDialog();
    }

    /**
     * Pads the root by the system bar insets so edge-to-edge content stays visible; the insets are
     * returned unconsumed.
     */
    private static final WindowInsetsCompat applyWindowInsets(final View v, final WindowInsetsCompat insets) {
        final Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    private final void startBelreNia(BelreNia belreNia) {
        WidgetConfigViewModel model = this.viewModel;

        // "0" is passed to saveBelreNiaSelection as is; the callback runs when the view model
        // invokes it and refreshes the summary and the widgets.
        model.saveBelreNiaSelection("0", belreNia, new WidgetPreferencesActivity.ApplyBelreNiaCallback());
    }

    /**
     * Converts the stored post-click logic to a behavior code so the dialog can preselect the
     * matching item. New handler objects and a new dialog are built on each tap.
     */
    private static final void onPostClickBehaviorClick(final WidgetPreferencesActivity activity, final View v) {
        WidgetConfigViewModel model = activity.viewModel;

        WidgetPreferencesDataModel prefs = model.getWidgetPreferences();
        model = activity.viewModel;

        String selectedCode = model.toBehaviorCode(prefs.getPostClickLogic());
        String title = activity.getString(R.string.post_click_bahavior_label);
        // These ids must match the test in onItemClick: "0" leads to the exercise list, and "1" is
        // saved directly as the behavior code.
        List items = Arrays.asList(new ChoiceUIModel("0", "Ouvrir le programme"), new ChoiceUIModel("1", "Ouvrir la page d'acceuil"));
        ChoiceClickHandler clickHandler = new ChoiceClickHandler(activity);
        DialogDismissHandler dismissHandler = new DialogDismissHandler(activity);
        activity.choiceDialog = new GlobalChoiceDialog(activity, title, selectedCode, items, clickHandler, dismissHandler);
        activity.choiceDialog.show();

    }

    /**
     * which is the index of the tapped row. Labels are built in the same order as items, so
     * items.get(which) is the BelreNia that was tapped.
     */
    private static final void onChoiceItemClick(final Function2 onItemClick, final List items, final DialogInterface dialog, final int which) {
        onItemClick.invoke(which, items.get(which));
    }

    private final void setSummaryText(String text) {
        WidgetPreferencesBinding currentBinding = this.binding;

        currentBinding.widgetLayoutClicBehaviorTv.setText(text);
    }

    /**
     * Asks a new WidgetUpdater to refresh the widgets, with this activity as the context, so a
     * saved change shows up on them.
     */
    private final void showPostDismissDialog() {
        (new WidgetUpdater()).refreshWidgets(this);
    }

    public final void observeUiState() {
        WidgetConfigViewModel model = this.viewModel;

        // UiModelObserver binds the button only when the text arrives, so within this class the
        // dialog cannot open before the current setting is displayed.
        model.loadDisplayText(new WidgetPreferencesActivity.UiModelObserver());
    }

    public final void observeBreathWorks() {
        WidgetConfigViewModel model = this.viewModel;

        // The loaded list goes to BreathWorksLoadedObserver, which opens the exercise dialog;
        // nothing is saved until a row is tapped there.
        model.loadSortedBreathWorks(new WidgetPreferencesActivity.BreathWorksLoadedObserver());
    }

    public final void onDialogDismiss() {
    }

    /**
     * For "0" nothing is saved yet, because saving waits for a pick in the second dialog. For any
     * other id the code is saved first and the text is read afterwards, so the summary shows the
     * new choice before the widgets refresh.
     */
    public final void onItemClick(ChoiceUIModel choiceUIModel) {
        // "0" asks for an exercise; any other choice is stored directly
        if (Objects.equals(choiceUIModel.getId(), "0")) {
            this.observeBreathWorks();
        } else {
            WidgetConfigViewModel model = this.viewModel;

            model.saveBehaviorChoice(choiceUIModel.getId());
            WidgetConfigViewModel currentModel = this.viewModel;

            String displayText = currentModel.getSelectedText();
            this.setSummaryText(displayText);
            this.showPostDismissDialog();
        }

    }

    public final void bindPostClickListener() {
        WidgetPreferencesBinding currentBinding = this.binding;

        // Each call replaces the previous listener, so a second UiModel delivery does not stack
        // listeners.
        currentBinding.widgetLayoutClicBehaviorBtn2.setOnClickListener((view) -> {
            onPostClickBehaviorClick(WidgetPreferencesActivity.this, view);
        });
    }

    /**
     * Every element of items must be a BelreNia, or the cast fails. An empty list shows a dialog
     * with only the title.
     */
    public final void showChoiceDialog(Context context, String title, List items, Function2 onItemClick) {
        AlertDialog.Builder builder = (new AlertDialog.Builder(context)).setTitle(title);
        // Sized to the item count so no resizing is needed while the names are collected.
        Collection<String> names = new ArrayList<>(items.size());

        for (Object item : items) {
            BelreNia work = (BelreNia) item;
            names.add(work.getName());
        }

        // labels[i] is the name of items.get(i); onChoiceItemClick relies on this order to map the
        // tapped index back to its BelreNia.
        String[] labels = names.toArray(new String[0]);
        // A row tap closes the list dialog and passes the row index as which.
        builder.setItems(labels, (dialog, which) -> {
            onChoiceItemClick(onItemClick, items, dialog, which);
        }).create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WidgetPreferencesBinding inflated = WidgetPreferencesBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;

        this.setContentView(inflated.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), (v, insets) -> {
            return applyWindowInsets(v, insets);
        });
        org.koin.core.scope.Scope params = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        WidgetPreferencesViewModelFactory factoryProducer = new WidgetPreferencesViewModelFactory(this, null, null, params);
        // The store getter supplies the activity's ViewModelStore and the factory producer builds
        // the Koin factory, so the same WidgetConfigViewModel is reused across configuration
        // changes.
        this.viewModel = (WidgetConfigViewModel) (new ViewModelLazy(Reflection.getOrCreateKotlinClass(WidgetConfigViewModel.class), new WidgetPreferencesViewModelStoreGetter(this), factoryProducer)).getValue();
        WidgetConfigViewModel model = this.viewModel;

        Intent intent = this.getIntent();
        // FinishOnCompleteCallback closes the screen whenever readWidgetIdFromIntent invokes it;
        // when that happens is decided by the view model.
        model.readWidgetIdFromIntent(intent, new WidgetPreferencesActivity.FinishOnCompleteCallback());
        // Starts right after the widget id read is requested, without waiting for it to complete.
        this.observeUiState();
    }

    /**
     * Runs after saveBelreNiaSelection: it shows the view model's selected text as the summary,
     * then refreshes the widgets.
     */
    private final class ApplyBelreNiaCallback extends Lambda implements Function0 {
        ApplyBelreNiaCallback() {
            super(0);
        }

        public final void onApplied() {
            WidgetPreferencesActivity activity = WidgetPreferencesActivity.this;
            WidgetConfigViewModel model = WidgetPreferencesActivity.viewModelOf(activity);
            WidgetPreferencesActivity.dispatchTitle(activity, model.getSelectedText());
            WidgetPreferencesActivity.dispatchPostDismiss(WidgetPreferencesActivity.this);
        }

        @Override
        public Object invoke() {
            onApplied();
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the current WidgetUiModel, writes its text into the summary and only then makes the
     * behavior button clickable.
     */
    private final class UiModelObserver extends Lambda implements Function1 {
        UiModelObserver() {
            super(1);
        }

        public final void onUiModel(WidgetUiModel uiModel) {
            WidgetPreferencesActivity.dispatchTitle(WidgetPreferencesActivity.this, uiModel.getText());
            WidgetPreferencesActivity.this.bindPostClickListener();
        }

        @Override
        public Object invoke(Object value) {
            onUiModel((WidgetUiModel) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the loaded exercises in a list dialog. The tapped one is passed to
     * BelreNiaSelectionHandler.
     */
    private final class BreathWorksLoadedObserver extends Lambda implements Function1 {
        BreathWorksLoadedObserver() {
            super(1);
        }

        /**
         * The list must hold only BelreNia objects, because showChoiceDialog casts every element.
         */
        public final void onBreathWorks(List breathWorks) {
            WidgetPreferencesActivity activity = WidgetPreferencesActivity.this;
            String title = activity.getString(R.string.behavior_exercise_choice);
            activity.showChoiceDialog(activity, title, breathWorks, new BelreNiaSelectionHandler(WidgetPreferencesActivity.this));
        }

        @Override
        public Object invoke(Object value) {
            onBreathWorks((List) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Invoked by the view model from readWidgetIdFromIntent; invoking it ends the activity.
     */
    private final class FinishOnCompleteCallback extends Lambda implements Function0 {
        FinishOnCompleteCallback() {
            super(0);
        }

        public final void onComplete() {
            WidgetPreferencesActivity.this.finish();
        }

        @Override
        public Object invoke() {
            onComplete();
            return Unit.INSTANCE;
        }
    }
}
