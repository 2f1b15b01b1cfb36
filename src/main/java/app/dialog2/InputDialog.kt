package app.dialog2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.analytics2.PeriodEventLogger
import com.brasania.evolved_user.ballmovement.R

/**
 * Dialog that asks the user for a single line of text.
 *
 * [show] builds and shows the dialog; failures are logged instead of thrown.
 */
class InputDialog(dialogTitle: String, dialogETHint: String) {
    private val title = dialogTitle
    private val hint = dialogETHint

    /**
     * Builds the dialog, wires its listeners, and shows it.
     */
    private fun showInputDialog(context: Context, initialText: String?, onOkClick: (String) -> Unit) {
        val alertDialog = AlertDialog.Builder(context, R.style.RoundedDialog)
        alertDialog.setTitle(title)
        val input = EditText(context)
        input.hint = hint
        initialText?.let { input.setText(it) }
        input.setPadding(32, 32, 32, 32)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        input.layoutParams = params
        alertDialog.setView(input)
        // With cancelable off, back press and outside taps do nothing, so only the OK or Cancel
        // button can close the dialog.
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
            onPositiveClick(input, onOkClick, dialog, which)
        }
        alertDialog.setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
            onNegativeClick(dialog, which)
        }
        val dialog = alertDialog.create()
        // Sizing, focus and keyboard run only once the dialog is on screen, when its window
        // exists.
        dialog.setOnShowListener { dlg ->
            onDialogShow(context, dialog, input, dlg)
        }
        dialog.setOnDismissListener { dlg ->
            onDialogDismiss(input, context, dlg)
        }
        dialog.show()
    }

    /**
     * Handles the OK button: returns the typed text and dismisses the dialog.
     */
    private fun onPositiveClick(
        input: EditText,
        onOkClick: (String) -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        // The text is read before dismissal and may be empty; the callback runs before the dialog
        // closes.
        val text = input.text.toString()
        onOkClick(text)
        dialog.dismiss()
    }

    /**
     * Handles the Cancel button.
     */
    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * Sizes the window, focuses the input, and shows the keyboard once the dialog is shown.
     */
    private fun onDialogShow(
        context: Context,
        dialog: AlertDialog,
        input: EditText,
        dialogInterface: DialogInterface
    ) {
        val displayMetrics = context.resources.displayMetrics
        // Width is 80% of the screen and min height is 12%, e.g. 1080×2400 px gives 864 px wide
        // and at least 288 px tall.
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        val height = (displayMetrics.heightPixels * 0.12).toInt()
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        input.minHeight = height
        input.isFocusableInTouchMode = true
        input.requestFocus()
        // Puts the cursor after any initial text.
        input.setSelection(input.text.length)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Clears focus and hides the keyboard when the dialog is dismissed.
     */
    private fun onDialogDismiss(input: EditText, context: Context, dialogInterface: DialogInterface) {
        // Runs for both OK and Cancel, because cancel() also dismisses, so the keyboard is hidden
        // either way.
        input.clearFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
    }

    fun show(context: Context, initialText: String?, onOkClick: (String) -> Unit) {
        // Any Throwable is caught and logged, so a failed build neither crashes nor invokes
        // onOkClick.
        try {
            showInputDialog(context, initialText, onOkClick)
        } catch (e: Throwable) {
            val msg = "Dialog fail - [$title]-  ${e.message}"
            val periodEventLogger = PeriodEventLogger()
            periodEventLogger.logPeriodEvent("bug", "LearningBug", msg)
        }
    }
}
