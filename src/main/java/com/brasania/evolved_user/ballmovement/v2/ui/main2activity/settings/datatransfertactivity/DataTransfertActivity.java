/*
 * Backs up and restores app data through the system document picker. onCreate inflates the layout,
 * pads the root view for the system bars and gets DataTransferViewModel through ViewModelLazy with
 * a Koin-backed factory. Only then does it wire the clicks and start observing events, because
 * both steps read viewModel and binding. The export tile opens a create-document picker and the
 * import tile an open-document picker, and a chosen Uri goes to exportToUri or importFromUri on
 * the view model. Events from the view model return through observeEvents, and Message events are
 * shown to the user through AppUtils.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.datatransfertactivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.brasania.evolved_user.ballmovement.R;

import app.ui.binding.ActivityDataTransferBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.events.AppUtils;

public final class DataTransfertActivity extends AppCompatActivity {

    /**
     * Null until onCreate inflates the layout; bindClickListeners dereferences it, so it must run
     * after that assignment.
     */
    private ActivityDataTransferBinding binding;
    /**
     * Set once in onCreate; the picker callbacks read it through viewModelOf, which is safe only
     * because a picker can be launched only after the click listeners exist.
     */
    private DataTransferViewModel viewModel;

    public static final DataTransfertActivity.Companion Companion = new DataTransfertActivity.Companion(null);

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it starts, which the activity result API requires. The launched picker
     * saves a file of type application/octet-stream, and the string given to launch is the
     * suggested file name.
     */
    private final ActivityResultLauncher<String> exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/octet-stream"), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            handleExportResult(result);
        }

        public final void handleExportResult(Uri uri) {
            // A null Uri means the user left the picker without choosing, so nothing is exported.
            if (uri != null) {
                DataTransferViewModel model = DataTransfertActivity.viewModelOf(DataTransfertActivity.this);
                model.exportToUri(uri);
            }
        }
    });
    /**
     * Opens an existing document; the array given to launch lists the MIME types the picker
     * accepts.
     */
    private final ActivityResultLauncher<String[]> importLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            handleImportResult(result);
        }

        public final void handleImportResult(Uri uri) {
            // Null when the picker is cancelled, in which case no import is started.
            if (uri != null) {
                DataTransferViewModel model = DataTransfertActivity.viewModelOf(DataTransfertActivity.this);
                model.importFromUri(uri);
            }
        }
    });
    public static final int DEFAULT_PADDING = 8;

    // Accessors used by the result and event callbacks.
    public static final DataTransferViewModel viewModelOf(final DataTransfertActivity activity) {
        return activity.viewModel;
    }

    /**
     * Entry point for the observer built in observeEvents; it forwards each event to handleEvent
     * on the given activity.
     */
    public static final void dispatchEvent(final DataTransfertActivity activity, final DataTransfertUiState event) {
        activity.handleEvent(event);
    }

    /**
     * The launch string becomes the default name in the save dialog; the result comes back to the
     * exportLauncher callback, not to this method.
     */
    private static final void onBackupClick(final DataTransfertActivity activity, final View view) {
        final ActivityResultLauncher<String> exportLauncher = activity.exportLauncher;
        exportLauncher.launch("backup_credential_encrypted_app_database.db");
    }

    private static final void onRestoreClick(final DataTransfertActivity activity, final View view) {
        final ActivityResultLauncher<String[]> importLauncher = activity.importLauncher;
        // Restricts the picker to files typed application/octet-stream, the same type the export
        // writes.
        importLauncher.launch(new String[] { "application/octet-stream" });
    }

    private static final void onCloseClick(final DataTransfertActivity activity, final View view) {
        activity.finish();
    }

    /**
     * The activity is passed as the lifecycle owner, which ties the subscription to this screen's
     * lifecycle.
     */
    private final void observeEvents() {
        DataTransferViewModel model = this.viewModel;

        model.getEvents().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Casts each emitted value, so the event source must only emit
                // DataTransfertUiState instances or a ClassCastException is thrown.
                this.onEvent((DataTransfertUiState) value);
            }

            public final void onEvent(DataTransfertUiState event) {
                DataTransfertActivity.dispatchEvent(DataTransfertActivity.this, event);
            }
        });
    }

    /**
     * Turns the system bar insets into padding on the root, so edge-to-edge content stays clear of
     * the status and navigation bars. For example, a top inset of 24 px and a bottom inset of 48
     * px give padding 0, 24, 0, 48. The insets are returned unconsumed.
     */
    private static final WindowInsetsCompat applyWindowInsets(final View v, final WindowInsetsCompat insets) {
        final Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Only Message events produce visible output; any other subtype is ignored.
     */
    private final void handleEvent(DataTransfertUiState event) {
        if (event instanceof DataTransfertUiState.Message) {
            AppUtils.INSTANCE.showMessage(this, ((DataTransfertUiState.Message) event).getMessage());
        }

    }

    public final void bindClickListeners() {
        ActivityDataTransferBinding currentBinding = this.binding;

        currentBinding.exportDataLayout.setOnClickListener((view) -> {
            onBackupClick(DataTransfertActivity.this, view);
        });
        currentBinding = this.binding;

        currentBinding.importDataLayout.setOnClickListener((view) -> {
            onRestoreClick(DataTransfertActivity.this, view);
        });
        currentBinding = this.binding;

        currentBinding.returnArrowLayout.setOnClickListener((view) -> {
            onCloseClick(DataTransfertActivity.this, view);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView so the content draws behind the system bars; the insets
        // listener below then compensates with padding.
        EdgeToEdge.enable(this);
        ActivityDataTransferBinding inflated = ActivityDataTransferBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;

        this.setContentView(inflated.getRoot());
        // R.id.main must exist in the inflated layout, or findViewById returns null here.
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), (v, insets) -> {
            return applyWindowInsets(v, insets);
        });
        org.koin.core.scope.Scope params = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        DataTransfertViewModelFactory factoryProducer = new DataTransfertViewModelFactory(this, null, null, params);
        // ViewModelLazy looks the instance up in the activity's ViewModelStore, so the same view
        // model is returned after a configuration change; the factory producer asks Koin for it
        // within this activity's scope.
        this.viewModel = (DataTransferViewModel) (new ViewModelLazy(Reflection.getOrCreateKotlinClass(DataTransferViewModel.class), new DataTransfertViewModelStoreGetter(this), factoryProducer)).getValue();
        // Both calls need viewModel and binding, so they must stay after the two assignments
        // above.
        this.bindClickListeners();
        this.observeEvents();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
