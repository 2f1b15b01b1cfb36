/*
 * Implements TextInputService for a single View by forwarding each editing call to the system
 * InputMethodManager with that view. showKeyboard and hideKeyboard instead call a and b on a
 * SoftwareKeyboardControllerCompat built for the same view.
 */
package textinput

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import androidx.core.view.SoftwareKeyboardControllerCompat
/**
 * Wrapper around [InputMethodManager] to provide a different interface for text editing commands.
 */
class AndroidTextInputService(private val view: View) : TextInputService {
    /**
     * The system service is looked up on first use without synchronization, so it should first be
     * touched from one thread.
     */
    private val inputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    private val imeHelper = SoftwareKeyboardControllerCompat(view)

    override fun showKeyboard() {
        imeHelper.a()
    }

    /**
     * True only while this view is the one the input method is currently serving.
     */
    override val isInputActive: Boolean get() = inputMethodManager.isActive(view)

    override fun updateExtractedText(token: Int, text: ExtractedText) {
        inputMethodManager.updateExtractedText(view, token, text)
    }

    override fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int,
    ) {
        inputMethodManager.updateSelection(
            view,
            selectionStart, selectionEnd,
            compositionStart, compositionEnd
        )
    }

    /**
     * Makes the input method reset its state for this view.
     */
    override fun restartInput() {
        inputMethodManager.restartInput(view)
    }

    override fun updateCursorAnchorInfo(info: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, info)
    }

    override fun hideKeyboard() {
        imeHelper.b()
    }
}
