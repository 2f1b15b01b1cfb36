/*
 * Starts a background refresh of backend images only when the non-custom image count is at most
 * 50, draining the refresh flow for up to 15 seconds and logging a debug message when that limit
 * cancels it.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.repository.others

import app.events.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class OthersRepository(private val backendImageRepository: ImageRepository) {

    fun refreshImages(){
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                val imageCount = backendImageRepository.getNonCustomImageCount()
                // Example: a count of 51 skips the refresh, while a count of 50 goes on to fetch.
                if (imageCount>50) return@launch
                withTimeout(15_000) { // ⏱️ Timeout de 15 secondes
                    // Emitted values are ignored; collecting only drives the flow until it
                    // completes or the timeout fires.
                    backendImageRepository.refreshImages().collect {_ -> }
                }
            } catch (e: TimeoutCancellationException) {
                AppUtils.helper.logDebug("Opération annulée après le délai refresh","iiiiiii")
            }
        }
    }
}
