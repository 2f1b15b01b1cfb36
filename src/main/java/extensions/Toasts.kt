package extensions

import android.content.Context
import android.widget.Toast

/** Shows the message in a long toast. */
fun showLongToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
