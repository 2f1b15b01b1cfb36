/*
 * Builds a non-cancelable AlertDialog that asks why the user is leaving. createDialog inflates the
 * layout; setupButtons then styles the dialog, wires both send buttons, and fills the title,
 * description and a single-choice list from the model. Tapping a row records the item id, and for
 * type 1 items it shows a text box and the second send button. Send copies the text box into
 * commentText and dismisses the dialog; the dismiss listener then passes selectedReason and
 * commentText to onDialogClosed. The binding field is set in createDialog, so the other methods
 * may run only after it.
 */
package app.streak3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FeedbackDialogBinding;

import app.dialog2.DrawableFactory;

public final class FeedbackQuitterDialog {
    private final Context context;
    private final FeedbackQuitterModel model;
    /**
     * Called once per dismissal with two strings: the chosen item id, then the comment text.
     */
    private final Function2 onDialogClosed;
    /**
     * Assigned in createDialog. The checked reads in the helpers throw
     * UninitializedPropertyAccessException while it is still null.
     */
    private FeedbackDialogBinding binding;
    /**
     * Holds the id of the last tapped item; it keeps its constructor value if no row is tapped
     * before sending.
     */
    private String selectedReason;
    /**
     * Filled only by a send click, from the text box.
     */
    private String commentText;

    public FeedbackQuitterDialog(Context context, FeedbackQuitterModel feedBackQuitterUIModel, Function2 onDialogClosed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(feedBackQuitterUIModel, "feedBackQuitterUIModel");
        Intrinsics.checkNotNullParameter(onDialogClosed, "onDialogClosed");
        this.context = context;
        this.model = feedBackQuitterUIModel;
        this.onDialogClosed = onDialogClosed;
        this.selectedReason = "";
        this.commentText = "";
    }

    /**
     * Runs on any dismissal, so onDialogClosed also fires for dismissals not started by a send
     * button, with whatever values are stored at that moment.
     */
    private static final void onDismiss(FeedbackQuitterDialog this$0, DialogInterface it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onDialogClosed.invoke(this$0.selectedReason, this$0.commentText);
    }

    /**
     * position indexes model.getItems() directly. This holds because populateList builds the
     * adapter rows in the same order as the items.
     */
    private final void selectItem(int position) {
        FeedbackQuitterModel.FeedbackItem item = (FeedbackQuitterModel.FeedbackItem)this.model.getItems().get(position);
        this.selectedReason = item.getId();
        FeedbackDialogBinding binding;
        // Type 1 shows the input box and the second send button and hides the first button; any
        // other type reverses all three.
        if (item.getType() == 1) {
            binding = this.binding;
            FeedbackDialogBinding binding_ = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding_ = null;
            }

            binding_.inputText.setVisibility(View.VISIBLE);
            binding = this.binding;
            binding_ = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding_ = null;
            }

            binding_.allowButton.setVisibility(View.GONE);
            binding = this.binding;
            binding_ = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding_ = null;
            }

            binding_.allowSecondButton.setVisibility(View.VISIBLE);
            binding = this.binding;
            binding_ = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding_ = null;
            }

            binding_.inputText.requestFocus();
        } else {
            binding = this.binding;
            FeedbackDialogBinding binding_ = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding_ = null;
            }

            // Hiding the box leaves its text in place, and onSendClick still reads it. Text typed
            // before switching to a non-type-1 item is therefore sent as the comment.
            binding_.inputText.setVisibility(View.GONE);
            binding = this.binding;
            binding_ = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding_ = null;
            }

            binding_.allowButton.setVisibility(View.VISIBLE);
            binding = this.binding;
            binding_ = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding_ = null;
            }

            binding_.allowSecondButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called by createDialog after binding is assigned. The order is background, both send
     * buttons, texts, then the list.
     */
    private final void setupButtons(AlertDialog dialog) {
        this.applyDialogBackground(dialog);
        FeedbackDialogBinding currentBinding = this.binding;
        FeedbackDialogBinding binding_ = currentBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding_ = null;
        }

        Button allowButton = binding_.allowButton;
        Intrinsics.checkNotNullExpressionValue(allowButton, "binding.allowBtn");
        this.setupSendButton(dialog, allowButton);
        currentBinding = this.binding;
        FeedbackDialogBinding feedbackDialogBinding = currentBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException( "binding");
            feedbackDialogBinding = null;
        }

        Button button = feedbackDialogBinding.allowSecondButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.allowBtn2");
        // Both buttons share the same handler, so either one saves the comment and dismisses; only
        // their visibility differs per item type.
        this.setupSendButton(dialog, button);
        this.bindTexts();
        this.populateList();
    }

    /**
     * Gives the window a rounded dialog_background drawable; this is skipped when getWindow
     * returns null.
     */
    private final void applyDialogBackground(AlertDialog dialog) {
        GradientDrawable dialogBackground = DrawableFactory.instance.createRoundedDrawableRes(this.context, R.color.dialog_background, 32.0F);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(dialogBackground);
        }

    }

    /**
     * Maps each item to its text in list order; the adapter shows these as single-choice rows.
     */
    private final void populateList() {
        Iterable items = (Iterable)this.model.getItems();
        // collectionSizeOrDefault uses the item count as the initial capacity for a Collection, or
        // 10 for any other Iterable.
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
        Iterator iterator = items.iterator();
        while(iterator.hasNext()) {
            Object element = iterator.next();
            FeedbackQuitterModel.FeedbackItem it = (FeedbackQuitterModel.FeedbackItem)element;
            destination.add(it.getText());
        }
        List options = (List)destination;
        ArrayAdapter adapter = new ArrayAdapter(this.context, android.R.layout.simple_list_item_single_choice, options);

        FeedbackDialogBinding feedbackDialogBinding;
        // Reads binding without the checked access used elsewhere, so this method also depends on
        // createDialog having set it first.
        feedbackDialogBinding = this.binding;
        ListView itemsList = feedbackDialogBinding.itemsList;
        itemsList.setAdapter(adapter);

        feedbackDialogBinding = this.binding;
        itemsList = feedbackDialogBinding.itemsList;
        itemsList.setItemChecked(-1, true);
        feedbackDialogBinding = this.binding;
        itemsList = feedbackDialogBinding.itemsList;
        // Every tap routes through onItemSelected to selectItem with the tapped position.
        itemsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                FeedbackQuitterDialog.onItemSelected(FeedbackQuitterDialog.this, adapterView, view, position, id);
            }
        });

    }

    private static final void onItemSelected(FeedbackQuitterDialog this$0, AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectItem(position);
    }

    /**
     * Styles a button with the send label on a rounded kind_of_green background and points its
     * click at onSendClick for this dialog.
     */
    private final void setupSendButton(AlertDialog alertDialog, Button sendButton) {
        String sendText = this.context.getString(R.string.send);
        Intrinsics.checkNotNullExpressionValue(sendText, "context.getString(R.string.send)");
        sendButton.setBackground(DrawableFactory.instance.createRoundedDrawableRes(this.context, R.color.kind_of_green, 20.0F));
        sendButton.setText((CharSequence)sendText);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FeedbackQuitterDialog.onSendClick(FeedbackQuitterDialog.this, alertDialog, v);
            }
        });
    }

    private static final void onSendClick(FeedbackQuitterDialog this$0, AlertDialog $alertDialog, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($alertDialog, "$alertDialog");
        FeedbackDialogBinding feedbackDialogBinding = this$0.binding;
        if (this$0.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            feedbackDialogBinding = null;
        }

        // The comment is taken at send time, whether or not the box is visible.
        this$0.commentText = feedbackDialogBinding.inputText.getText().toString();
        // Dismissing triggers the listener set in createDialog, which reports the stored values.
        $alertDialog.dismiss();
    }

    /**
     * Copies the model's title and description into their text views.
     */
    private final void bindTexts() {
        FeedbackDialogBinding feedbackDialogBinding = this.binding;
        FeedbackDialogBinding binding = feedbackDialogBinding;
        if (feedbackDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.titleText.setText((CharSequence)this.model.getTitle());
        feedbackDialogBinding = this.binding;
        binding = feedbackDialogBinding;
        if (feedbackDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.description.setText((CharSequence)this.model.getDescription());
    }

    /**
     * Each call inflates a new binding and replaces the field. Handlers from an earlier dialog
     * built by this object therefore read the newer views.
     */
    public final Dialog createDialog() {
        FeedbackDialogBinding feedbackDialogBinding = FeedbackDialogBinding.inflate(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(feedbackDialogBinding, "inflate(LayoutInflater.from(context))");
        this.binding = feedbackDialogBinding;
        AlertDialog.Builder builder = (new AlertDialog.Builder(this.context));
        feedbackDialogBinding = this.binding;
        FeedbackDialogBinding _binding = feedbackDialogBinding;
        if (feedbackDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            _binding = null;
        }

        builder.setView(_binding.getRoot());
        // Back presses and outside taps do not close it; within this class only a send button
        // dismisses it.
        builder.setCancelable(false);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                FeedbackQuitterDialog.onDismiss(FeedbackQuitterDialog.this, dialog);
            }
        });

        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "alertDialog");
        // setupButtons needs the created dialog for its window and for the send handlers, so it
        // runs after create().
        this.setupButtons(dialog);
        return (Dialog)dialog;
    }
}
