package com.brasania.evolved_user.ballmovement.service2.widgets.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.widget.WidgetUpdater

/**
 * Receives the broadcast that WidgetPinRequester hands to the launcher, sent once the user has
 * confirmed the pin: the widgets are redrawn so the new one shows its content at once.
 */
class WidgetPinnedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WidgetUpdater().refreshWidgets(context)
    }
}
