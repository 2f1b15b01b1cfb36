package snackbar

import android.view.View
import app.common.SnackbarHelper
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.SubscriptionActivity

/**
 * The "premium only" snackbar: its action opens the paywall, tagged with the source of the
 * locked item.
 */
class PremiumSnackbarHelper {

    fun show(view: View, message: String, source: String) {
        val actionText = view.context.getString(R.string.get_premium)
        SnackbarHelper().showSnackbar(view, message, 5000, actionText) {
            SubscriptionActivity.start(view.context, source)
        }
    }
}
