/*
 * Shows a titled dialog of ChoiceUIModel radio rows and closes as soon as one is picked. onCreate
 * inflates the binding, preselects the matching choice and sizes the window. It then fills the
 * RecyclerView through ChoiceAdapter, sets the title and dismiss listener, and applies a rounded
 * background. A pick stores the id, passes the model to onItemClick and dismisses, and the dismiss
 * listener then calls onDialogDismiss. A pick therefore fires both callbacks in that order, while
 * closing without a pick fires only onDialogDismiss.
 */
package choice;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.GlobalChoiceDialogBinding;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.Unit;

import app.dialog2.DrawableFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GlobalChoiceDialog extends Dialog {
    private final Function1 onItemClick;
    private final Function0 onDialogDismiss;
    private GlobalChoiceDialogBinding binding;
    private ChoiceUIModel selectedChoice;
    private final String title;
    /**
     * Elements are cast to ChoiceUIModel wherever they are searched or bound.
     */
    private final List sounds;
    private String selectedItemID;

    public GlobalChoiceDialog(
            Context context,
            String title,
            String selectedItemID,
            List sounds,
            Function1 onItemClick,
            Function0 onDialogDismiss
    ) {
        super(context);
        this.title = title;
        this.onItemClick = onItemClick;
        this.onDialogDismiss = onDialogDismiss;
        this.selectedItemID = selectedItemID;
        this.sounds = sounds;
    }

    private static final void onDismissed(
            GlobalChoiceDialog globalChoiceDialog,
            DialogInterface dialogInterface
    ) {
        globalChoiceDialog.onDialogDismiss.invoke();
    }

    private final void onRVItemClick(ChoiceUIModel choiceUIModel) {
        this.selectedItemID = choiceUIModel.getId();
        this.selectedChoice = choiceUIModel;
        this.onItemClick.invoke(choiceUIModel);
        // ChoiceAdapter calls this before its own notifyDataSetChanged, so that refresh runs on a
        // dialog that is already dismissing.
        dismiss();
    }

    private final void applyDialogBackground(Window window) {
        DrawableFactory drawableFactory = DrawableFactory.instance;
        Context context = getContext();
        // Replaces the window's theme background with a rounded drawable in the dialog_background
        // colour.
        window.setBackgroundDrawable(
                drawableFactory.createRoundedDrawableRes(
                        context,
                        R.color.dialog_background,
                        32.0f
                )
        );
    }

    // Preselects the choice whose id matches the initially selected id, if any.
    private final void selectInitialChoice() {
        Object next;
        Iterator it = this.sounds.iterator();
        // A linear search that stops at the first matching id. When nothing matches, next ends as
        // null and selectedChoice keeps its earlier value.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Objects.equals(
                    ((ChoiceUIModel) next).getId(),
                    this.selectedItemID
            )) {
                break;
            }
        }
        ChoiceUIModel choiceUIModel = (ChoiceUIModel) next;
        if (choiceUIModel != null) {
            this.selectedChoice = choiceUIModel;
        }
    }

    private final void setupRecyclerView() {
        this.binding.voiceRecycler.setLayoutManager(
                new LinearLayoutManager(getContext())
        );
        // The adapter starts from the same selected id. Its callback returns Unit because the
        // Kotlin function type requires a return value.
        ChoiceAdapter choiceAdapter = new ChoiceAdapter(
                this.sounds,
                this.selectedItemID,
                choice -> {
                    onRVItemClick((ChoiceUIModel) choice);
                    return Unit.INSTANCE;
                }
        );
        this.binding.voiceRecycler.setAdapter(choiceAdapter);
    }

    @Override  // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before setupRecyclerView and the title text use it below, so
        // inflation comes first.
        GlobalChoiceDialogBinding globalChoiceDialogBindingInflate = GlobalChoiceDialogBinding.inflate(
                getLayoutInflater()
        );
        this.binding = globalChoiceDialogBindingInflate;
        setContentView(globalChoiceDialogBindingInflate.getRoot());
        selectInitialChoice();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        if (attributes != null) {
            // On a 1080×2400 screen the dialog is 1004 px wide (1080 × 0.93 = 1004.4, truncated)
            // and 1512 px tall (2400 × 0.63).
            attributes.width = (int) (displayMetrics.widthPixels * 0.93);
        }
        if (attributes != null) {
            attributes.height = (int) (displayMetrics.heightPixels * 0.63);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Passing the attributes back to the window is what applies the new size; editing
            // their fields alone does not.
            window2.setAttributes(attributes);
        }
        setupRecyclerView();
        this.binding.titleText.setText(this.title);
        setOnDismissListener(dialogInterface -> onDismissed(this, dialogInterface));
        Window window3 = getWindow();
        if (window3 != null) {
            applyDialogBackground(window3);
        }
    }
}
