/*
 * Supplies the activity's ViewModelStore as a () -> ViewModelStore, reading it from the activity
 * at each call rather than storing it.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Провайдер ViewModelStore активности. */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
