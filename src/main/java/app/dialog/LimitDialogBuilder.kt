/*
 * Builds the style for the daily breath-work limit dialog. Its four texts come from cached
 * translations for the current language, and each falls back to the bundled string resource. The
 * texts are placed into a buy-now button, a later button and the DialogStyle. The translation call
 * may first fill an empty cache, which is why this is suspend.
 */
package app.dialog

import android.app.Application
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.TranslationRepository

class LimitDialogBuilder(
    private val application: Application,
    private val translationRepository: TranslationRepository
) {
    suspend fun buildLimitDialog(): DialogStyle{
        val cacheTranslations = translationRepository.getCacheTranslationsAndFetchCacheIfEmpty(AppUtils.helper.currentLanguage())
        // Falls back per key: if the whole map is null or only this key is absent, the local
        // resource string is used.
        val dailyBwLimit = cacheTranslations?.get("daily_bw_limit") ?: application.getString(R.string.daily_bw_limit)
        val nextRoutineAvailable = cacheTranslations?.get("next_routine_available") ?: application.getString(R.string.next_routine_available)
        val getPremium2 = cacheTranslations?.get("get_premium_2") ?: application.getString(R.string.get_premium_2)
        val wait = cacheTranslations?.get("wait") ?: application.getString(R.string.wait)
        // Buy-now button: get_premium_2 text in white on kind_of_green, with 20f where the cancel
        // button has 0f, tagged ClickType.BUY_NOW.
        val buyNowButtonConfig = ButtonConfig(
            R.id.btnBuyNow,
            getPremium2,
            R.color.white,
            R.font.open_sans_semibold,
            R.color.kind_of_green,
            20f,
            R.color.kind_of_green,
            ClickType.BUY_NOW,
        )
        // Cancel button with the wait text, transparent colors and 0f, tagged ClickType.LATER.
        val laterButtonConfig = ButtonConfig(
            R.id.tvCancel,
            wait,
            R.color.green_gray_title,
            R.font.open_sans_semibold,
            R.color.transparent,
            0f,
            R.color.transparent,
            ClickType.LATER,
        )

        val buttons = listOf(buyNowButtonConfig, laterButtonConfig)

        // All arguments are positional, so their order must follow DialogStyle's constructor.
        // dailyBwLimit and nextRoutineAvailable are the only texts passed, and two other arguments
        // are null.
        return DialogStyle(
            R.style.DialogAnimation_in_fast_out_fast,
            0.93f,
            R.color.dialog_background,
            32f,
            R.drawable.ic_hourglass,
            R.color.green_gray_text,
            dailyBwLimit,
            R.font.crimsontext_semibold,
            R.color.green_gray_title,
            nextRoutineAvailable,
            R.font.open_sans_semibold,
            R.color.green_gray_title,
            null,
            R.font.crimsontext_semibold,
            R.color.green_gray_title,
            null,
            R.font.crimsontext_semibold,
            R.color.green_gray_title,
            buttons
        )
    }
}
