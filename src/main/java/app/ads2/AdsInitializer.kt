/*
 * Starts the Google Mobile Ads SDK inside a coroutine on the Default dispatcher. When the SDK
 * reports back, it logs one debug line per adapter with that adapter's initialization state and
 * description, using the "admob" tag.
 */
package app.ads2

import android.app.Application
import app.events.AppUtils
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsInitializer(private val application: Application) {
    fun initializeAds() {
        // A new scope is built on each call and not kept, so nothing outside this method can
        // cancel the launched job.
        CoroutineScope(Dispatchers.Default).launch {
            MobileAds.initialize(application.getApplicationContext()) { initializationStatus ->
                val statusMap = initializationStatus.adapterStatusMap
                for ((key, value) in statusMap) {
                    AppUtils.logDebug(
                        "Adapter: " + key +
                                ", Etat: " + value.initializationState +
                                ", Description: " + value.description, "admob"
                    )
                }
            }
        }
    }
}
