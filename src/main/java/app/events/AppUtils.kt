/*
 * Gathers the app's small Android helpers in AppUtils' companion object AppHelper, along with
 * nested objects for slider steps, Glide image loading, icon sizing by screen height and default
 * entities. Most helpers are thin wrappers over platform services, SharedPreferences, Glide and
 * the app's reporters (ErrorReporter, PeriodEventLogger, ErrorLogger, MusicFileHelper), and they
 * keep no state between calls. Only two pieces of process-wide state exist: the settingsLogged
 * flag behind shouldLogSettings, and Tracker.startTime, which currentTimeLabel measures from. For
 * currentTimeLabel to measure from the screen's set-up, Tracker.reset has to run at the start of
 * that set-up. clearAppCache is the one helper that moves between a worker thread and the UI
 * thread, and it does so in a fixed order.
 */
package app.events

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.StrictMode
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Audio
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageDetails
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.analytics2.ErrorLogger
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.voices.LanguageChecker
import app.music.files.MusicFileHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Abstract root of a chain, AppUtils to Companion to Helper to AppHelper, so the companion object
 * below is itself an AppUtils and satisfies every abstract member declared here.
 */
abstract class AppUtils {
    // Callers reach the helper under the names below; Java also declares variables of the types Companion and Helper.
    abstract class Companion : AppUtils() {
        abstract fun showToast(context: Context, msg: String)
        /**
         * AppHelper implements this with an OK/Cancel dialog that runs function only when OK is
         * pressed.
         */
        abstract fun showConfirmDialog(context: Context, title: String, function: () -> Unit)
    }
    /**
     * AppHelper reports 5 for custom items and the stored type for all others.
     */
    abstract class Helper : Companion() { abstract fun belreNiaType(belreNia: BelreNia): Int }
    /**
     * An instance member forwarding to the companion's shareApp, so it is reachable through any
     * AppUtils instance, including AppHelper itself.
     */
    fun share(activity: Activity) = shareApp(activity)

    /**
     * Every helper below is reachable statically from Kotlin as AppUtils.name, and from Java
     * through the fields that follow.
     */
    companion object AppHelper : Helper() {
        // All four fields hold the same companion object, so Java code can use AppUtils.helper,
        // INSTANCE, instance or Companion interchangeably.
        @JvmField val helper = this
        @JvmField val INSTANCE = this
        @JvmField val instance = this
        @JvmField val Companion = this
        // openCredits and clearCache are Activity-typed aliases of showCredits and clearAppCache.
        fun openCredits(activity: Activity) = showCredits(activity)
        fun clearCache(activity: Activity) = clearAppCache(activity)
        // Fulfils the abstract showConfirmDialog by delegating to showOkCancelDialog.
        override fun showConfirmDialog(context: Context, title: String, function: () -> Unit) = showOkCancelDialog(context, title, function)
        fun showMessage(context: Context, message: String) = showToast(context, message)
        @JvmOverloads fun logEvent(s: String, tag: String = "") = logDebug(s, tag)
        @JvmOverloads fun logInfo(s: String, tag: String = "") = logDebug(s, tag)
        fun logError(s: String, tag: String) = logDebug(s, tag)
        // Only the exception's message is passed on, not its stack trace; a null message becomes
        // the text "null" through the string template.
        fun logException(exception: Throwable, tag: String) = logDebug("${exception.message}", tag)
        /** The signed-in user's id, under which the user's event documents are kept; empty before sign-in. */
        fun getUserId(): String = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid ?: ""
        /*Constants*/
        private val euCountries = listOf(
            "at", "be", "bu", "cy", "cz",
            "dk", "ee", "fi", "fr", "de",
            "gr", "hu", "ie", "it", "lv",
            "lt", "lu", "mt", "nl", "pl",
            "pt", "ro", "sk", "sl", "es",
            "se", "gb"
        )

        // Returns the default locale's language code, which Locale keeps lowercase, or "notFound"
        // when that code is blank, as it is for the root locale.
        fun currentLanguage(): String {
            val lang = Locale.getDefault().language
            return if (lang.isBlank()) "notFound" else lang
        }

        // The file "globalProtected" lives in device-protected storage (API 24+), so it can be
        // read after boot before the user first unlocks the device, unlike the app's ordinary
        // preference files.
        fun deviceProtectedPrefs(context: Context): SharedPreferences =
            context.createDeviceProtectedStorageContext()
                .getSharedPreferences("globalProtected", Context.MODE_PRIVATE)

        // A custom item reports 5 whatever its stored type; any other item reports its type
        // unchanged.
        override fun belreNiaType(belreNia: BelreNia): Int
                = if (belreNia.isCustom) 5 else belreNia.type

        // A fresh random UUID string of 36 characters each call; generateId returns the same kind
        // of value.
        fun generateUuid(): String {
            return UUID.randomUUID().toString()
        }

        // The write uses apply, so the value is visible in memory at once but reaches disk
        // asynchronously.
        fun saveProtectedPref(context: Context, key: String, value: String) {
            putStringPref(
                deviceProtectedPrefs(context),
                key,
                value
            )
        }

        // Any readable scale other than exactly 1.0 returns true, so 0.0, 0.5 and 2.0 all count.
        // Only the sentinel default, which animatorDurationScale returns when the setting cannot
        // be read, gives false.
        fun areAnimationsDisabled(context: Context): Boolean {
            val scale = animatorDurationScale(context)
            return when (scale) {
                -5.743034E08f -> false // property doesn't exist
                else -> scale != 1.0f   // scale != 1 means changed
            }
        }

        // True for states 1 and 3; states 0 and 2 give false.
        fun isSpecialState(breathState: Int): Boolean {
            return (breathState == 1 || isThree(breathState))
        }

        // Any exception from the power service is reported through ErrorLogger and read as "not
        // ignoring" (false).
        fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
            return try {
                val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                pm.isIgnoringBatteryOptimizations(context.packageName)
            } catch (e: Exception) {
                ErrorLogger().logError("batOptimization${e.message}")
                false
            }
        }

        // Passes the default locale's language, or "notFound", to LanguageChecker.
        fun isLanguageSupported(): Boolean {
            val language = currentLanguage()
            return LanguageChecker().isSupported(language)
        }

        // Both INTERNET and VALIDATED must be present on the active network. A captive-portal
        // Wi-Fi has INTERNET without VALIDATED and gives false. No active network, or no
        // capabilities for it, also gives false. Reading the network state needs the
        // ACCESS_NETWORK_STATE permission.
        fun hasValidatedInternet(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        // isZero and isNone give the same result for every input.
        fun isZero(breathState: Int): Boolean {
            return breathState == 0
        }

        // Unlike isIgnoringBatteryOptimizations2, a failure here is reported and read as power
        // saving being on (true).
        fun isPowerSaveMode2(context: Context): Boolean {
            return try {
                val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                pm.isPowerSaveMode
            } catch (e: Exception) {
                ErrorLogger().logError("weirdPowerSaver${e.message}")
                true
            }
        }

        fun isThree(breathState: Int): Boolean {
            return breathState == 3
        }

        fun isNone(breathState: Int): Boolean {
            return (breathState == 0)
        }

        fun isTwo(breathState: Int): Boolean {
            return (breathState == 2)
        }

        // True as soon as one element is null; an empty list gives false.
        fun containsNull(list: List<*>): Boolean {
            return list.any { it == null }
        }

        fun logDebug(s: String, tag: String = "") {
        }

        fun logMessage(s: String, tag: String = "") {
        }

        fun log(s: String, tag: String = "") {
        }

        fun generateId(): String = UUID.randomUUID().toString()

        fun logPattern(title: String, pattern: PatternRoomEntity, tag: String = "PatternOrder") {
        }

        fun logPatterns(title: String, patterns: List<*>, tag: String = "PatternOrder") {
        }

        // True for any non-null, non-empty string except the literal "null". A string of only
        // spaces passes, because emptiness is checked, not blankness.
        fun isNotBlankOrNullText(text: String?): Boolean {
            return !text.isNullOrEmpty() && text != "null"
        }

        // The rateClick flag in "data" is stored before the store intent is launched. It therefore
        // stays true even when no store app handles the link and the toast is shown instead.
        fun rateApp(context: Context) {
            MusicFileHelper.logDocument("Session", "Rate")
            putBooleanPref(context, "data", "rateClick", true)
            // The market: scheme resolves only if a store app is installed; otherwise
            // startActivity throws ActivityNotFoundException, which the catch below turns into a
            // toast.
            val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show()
            }
        }

        // Locale's constructor lowercases the language code, so isSameLanguage("fr", "FR") is
        // true. phoneLanguage is compared exactly as given.
        fun isSameLanguage(phoneLanguage: String, language: String): Boolean
                = phoneLanguage == Locale(language).language

        // Compares currentLanguage with "fr" after normalising it through Locale, so a device in
        // any French region counts.
        fun isFrench(): Boolean = currentLanguage() == Locale("fr").language

        // Calendar.MONTH is zero-based, so 0 is January. Every value outside 0..10, including 11
        // and out-of-range input, falls through to "December". Names are always English, whatever
        // the locale.
        private fun getNameOfMonth(month: Int): String {
            return when (month) {
                0 -> "January"
                1 -> "February"
                2 -> "March"
                3 -> "April"
                4 -> "May"
                5 -> "June"
                6 -> "July"
                7 -> "August"
                8 -> "September"
                9 -> "October"
                10 -> "November"
                else -> "December"
            }
        }

        // A calendar at month index 2 gives "March" followed by a space and the calendar's year,
        // unformatted.
        fun formatMonthYear(calendar: Calendar): String {
            return getNameOfMonth(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR)
        }

        // The first character of tag is uppercased and appended to the fixed log-tag prefix; an
        // empty tag leaves the prefix alone. Each message starts with the first four hex
        // characters of a fresh UUID, a short random marker per call.
        fun logCapitalizedTag(s: String, tag: String) {
            val capitalized = if (tag.isNotEmpty()) {
                tag[0].uppercase() + tag.substring(1)
            } else tag
            Log.d("pomme${capitalized}", "[${generateUuid().take(4)}] $s")
        }

        // Besides logDebug, the message, with the tag and the exception's text in it, is reported
        // through PeriodEventLogger under "bug" and "critical_2".
        fun logCoroutineException(exception: Throwable, tag: String) {
            val msg = "Exception coroutine ${tag}: ${exception.message}"
            logDebug(msg, tag)
            PeriodEventLogger().logPeriodEvent("bug", "critical_2", msg)
        }

        // Each call writes msg as a "bug" document through ErrorReporter.
        fun logBug(msg: String) {
            ErrorReporter().logDocument("bug", msg)
        }

        // A null window is ignored. From API 30 the window is laid out edge to edge and only the
        // status bar is hidden, reappearing briefly on a swipe; older versions set FLAG_FULLSCREEN
        // instead.
        fun applyFullScreen(context: Context, window: Window?) {
            if (window == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
                window.insetsController?.apply {
                    hide(WindowInsets.Type.statusBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    // Because this sits inside the apply block, the navigation bar colour changes
                    // only when the insets controller is non-null.
                    window.navigationBarColor = ContextCompat.getColor(context, R.color.RosyBrown)
                }
            } else {
                // APIs before R
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }

        // The span covers the whole text. A click opens url with ACTION_VIEW and records the link
        // text as a "Session" document. Clicks reach the span only when the TextView uses
        // LinkMovementMethod, as showCredits sets.
        fun makeLinkSpan(context: Context, linkText: String, url: String): SpannableString {
            val ss = SpannableString(linkText)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                    ErrorReporter().logDocument("Session", "z_About - $linkText")
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Forces an underline on top of the default link styling set by super.
                    ds.isUnderlineText = true
                }
            }, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return ss
        }

        // Records a "Session"/"Share" event first, then sends the app name and its store web link
        // as plain text through ACTION_SEND.
        fun shareApp(context: Context) {
            MusicFileHelper.logDocument("Session", "Share")
            val packageName = context.packageName
            val packageTitle = context.resources.getString(R.string.app_name)
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, "$packageTitle: https://play.google.com/store/apps/details?id=${packageName}")
            shareIntent.type = "text/plain"
            context.startActivity(shareIntent)
        }

        // One day gives 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms. Every factor is a Long, so large
        // day counts do not overflow Int arithmetic.
        fun daysToMillis(days: Long): Long {
            return days * 24L * 60L * 60L * 1000L
        }

        // Records an "About" event, inflates the credits layout, appends link spans separated by
        // blank lines and shows them in a dialog. Without a layout inflater service it returns
        // right after the event is recorded.
        fun showCredits(context: Context) {
            ErrorReporter().logDocument("Session", "About")
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater ?: return
            val creditsView = inflater.inflate(R.layout.credits_page, null)
            val textView = creditsView.findViewById<TextView>(R.id.textView345)
            val music = makeLinkSpan(context, "Music Sam Rivers",
                "http://links.example/music")
            val voix = makeLinkSpan(context, "Voix: Lea Martin",
                "http://links.example/voice")
            val mainIcon = makeLinkSpan(
                context,
                "Icon Moon by Freepik",
                "https://www.freepik.com/icon/new-moon_7284147#fromView=search&page=1&position=15&uuid=ef17d08d-014e-435f-8781-46bc8f6ce575"
            )
            val inspIcon = makeLinkSpan(
                context,
                "Icon Lion by Smashicons",
                "https://www.freepik.com/icon/lion_2239607#fromView=keyword&page=3&position=91&uuid=ca8b0d4b-2ef6-4b3e-8848-38683557a1fc"
            )
            val calmIcon = makeLinkSpan(
                context,
                "Icon Panda by iconartist",
                "https://www.freepik.com/icon/winking_8372297#fromView=search&page=1&position=52&uuid=4650d384-1d33-4982-b9fd-e15484edcf73"
            )
            val cheerIcon = makeLinkSpan(
                context,
                "Icon Sun by Kim Ward",
                "https://www.freepik.com/icon/summer_1812960#fromView=keyword&page=1&position=5&uuid=3f9b8900-3ae6-4f68-8be2-0e0deb3c7912"
            )
            val selfLoveIcon = makeLinkSpan(
                context,
                "Icon Heart by pixel_crafter",
                "https://www.freepik.com/icon/favorite_15115461#fromView=popular&page=4&position=65&uuid=540bde6e-3b29-43d5-bda4-2b2ddccbb836"
            )

            // The music credit is shown only when the default language is French; all other
            // credits always appear.
            if (isFrench()) {
                textView.append("\n\n")
                textView.append(music)
            }
            textView.append("\n\n")
            textView.append(voix)
            textView.append("\n\n")
            textView.append(mainIcon)
            textView.append("\n\n")
            textView.append(inspIcon)
            textView.append("\n\n")
            textView.append(calmIcon)
            textView.append("\n\n")
            textView.append(cheerIcon)
            textView.append("\n\n")
            textView.append(selfLoveIcon)

            textView.append("\n\n\n" + "App Version: 168")

            // The movement method lets the ClickableSpans receive taps. Linkify then also makes
            // any bare web URL in the text clickable.
            textView.movementMethod = LinkMovementMethod.getInstance()
            Linkify.addLinks(textView, Linkify.WEB_URLS)

            AlertDialog.Builder(context)
                .setTitle("Credits")
                .setView(creditsView)
                .setPositiveButton("OK", null)
                .show()
        }

        fun logInt(tag: String, message: String, value: Int) {
            logDebug(value.toString())
        }

        // The callback runs only on "Ok". Cancel, the back button or a tap outside only dismiss
        // the dialog.
        fun showOkCancelDialog(context: Context, title: String, function: () -> Unit) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton("Ok") { _, _ ->
                    function()
                }
                .setNegativeButton(context.getString(R.string.cancel), null)
                .create()
                .show()
        }

        // Shows the toast the same way as showToast.
        fun showDebugToast(context: Context, msg: String) {
            showToast(context, msg)
        }

        // Call on the main thread, because the first toast is shown directly. The worker thread
        // clears Glide's disk cache, which posts the memory clear to the UI thread. It then
        // deletes the cache directory and posts the result toast back to the UI thread.
        fun clearAppCache(activity: Activity) {
            val applicationContext = activity.applicationContext

            showDebugToast(applicationContext, "start")

            Thread {
                // Glide's disk cache is cleared first, off the main thread, so its files are not
                // deleted from under it.
                clearGlideDiskCache(activity)
                try {
                    // deleteRecursively also removes cacheDir itself and stops at the first item
                    // it cannot delete, so "Nothing to delete" is shown after a partial deletion
                    // too.
                    val internalMsg: String = if (deleteRecursively(applicationContext.cacheDir)) {
                        "Done"
                    } else {
                        "Nothing to delete"
                    }

                    activity.runOnUiThread { showToast(applicationContext, internalMsg) }
                } catch (e: Exception) {
                    // An exception here is printed, and no result toast is shown.
                    e.printStackTrace()
                }
            }.start()

        }

        // Writes through apply, so the disk commit is asynchronous.
        private fun putBooleanPref(
            context: Context,
            prefs: String,
            keyName: String,
            keyValue: Boolean
        ) {
            val preferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putBoolean(keyName, keyValue)
            editor.apply()
        }

        // Glide requires clearDiskCache off the main thread and clearMemory on it, so the memory
        // part is posted to the UI thread.
        private fun clearGlideDiskCache(activity: Activity) {
            Glide.get(activity.applicationContext).clearDiskCache()
            activity.runOnUiThread {
                clearGlideMemory(activity)
            }
        }

        // A null preferences object means nothing is written.
        private fun putStringPref(prefs: SharedPreferences?, keyName: String, keyValue: String) {
            prefs?.let {
                val editor = prefs.edit()
                editor.putString(keyName, keyValue)
                editor.apply()
            }
        }

        private fun clearGlideMemory(activity: Activity) {
            Glide.get(activity.applicationContext).clearMemory()
        }

        // Looks in the app-private directory returned by getDir("imageDir"), which the platform
        // names app_imageDir and creates if needed. A file named "0.jpg" is never deleted. The
        // toasts "Already Deleted", "deleted" or "error" appear only when showToast is true.
        fun deleteImage(context: Context, fileName: String, showToast: Boolean) {
            if (fileName == "0.jpg") return

            val cw = ContextWrapper(context)
            val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
            val myFile = File(directory, fileName)
            if (!myFile.exists()) {
                if (showToast) showDebugToast(context, "Already Deleted")
                return
            }

            val result = if (myFile.delete()) "deleted" else "error"

            if (showToast) {
                showDebugToast(context, result)
            }
        }

        // The toast needs both showError and a non-null context, while the bug report depends only
        // on showBug. Both, one or neither can happen.
        fun logError(context: Context?, showBug: Boolean, showError: Boolean, msg: String) {
            if (showError && context != null) {
                showToast(context, "Error $msg")
            }
            if (showBug) {
                logBug(msg)
            }
        }

        // With a vibrator present, one shot plays at default amplitude (API 26+). Otherwise
        // vibrateDevice is still tried, with the duration narrowed to Int, and onError is called
        // after it.
        fun vibrateOrFallback(context: Context, durationMs: Long, onError: () -> Unit) {
            val vib = context.getSystemService(Vibrator::class.java)
            if (vib != null && vib.hasVibrator()) {
                vib.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrateDevice(context, durationMs.toInt())
                onError()
            }
        }

        // Catches every Throwable, Errors included, and does not rethrow. The failure is reported
        // under "bug"/"LearningBug" with label and message, and the caller continues as if action
        // had returned.
        fun runSafely(label: String, action: () -> Unit) {
            try {
                action()
            } catch (e: Throwable) {
                PeriodEventLogger().logPeriodEvent(
                    "bug",
                    "LearningBug",
                    "Error = $label - ${e.message}"
                )
            }
        }

        // Uses the single-argument vibrate(long) call, which needs the VIBRATE permission.
        fun vibrateDevice(context: Context, durationMs: Int) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(durationMs.toLong())
        }

        // Toasts need a thread with a Looper, which is why clearAppCache posts its result toast to
        // the UI thread.
        override fun showToast(context: Context, msg: String) {
             Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }

        // Stores day under dateKey in "data" on every call and returns whether it differs from the
        // previous value. With 3 stored, day 3 gives false; day 4 gives true and stores 4.
        fun saveDayIfChanged(context: Context, day: Int, dateKey: String): Boolean {
            val preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)
            val lastDay = preferences.getInt(dateKey,
                370 // arbitrary day number that we know it will be different
            )
            val editor = preferences.edit()
            editor.putInt(dateKey, day)
            editor.apply()

            logDebug("datekey: $dateKey, date: $day, lastDate: $lastDay")

            // Compares against the value read before the write, so the first call for a key is
            // true for any real day number.
            return day != lastDay
        }

        // DAY_OF_WEEK runs 1..7, so two calls exactly a week apart, with none in between, see the
        // same value and return false.
        fun saveCurrentDay(context: Context): Boolean {
            val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            return saveDayIfChanged(context, day, "day")
        }

        // Splits a count of minutes into hours and minutes: 125 gives ("2", "05"), or ("02", "05")
        // with addZeroComplement. Minutes are always two digits, and String.format uses the
        // default locale.
        fun formatTime(timeFromTap: Int, addZeroComplement: Boolean = false): Pair<String, String> {
            val hours = timeFromTap / 60
            val minutes = timeFromTap % 60

            val hoursString = if (addZeroComplement) String.format("%02d", hours) else hours.toString()
            val minutesString = String.format("%02d", minutes)
            return Pair(hoursString, minutesString)
        }

        // actualDuration is in seconds: 415 gives 6 minutes and 55 seconds, so "06:55". Minutes
        // are padded to two digits but not capped, so 6000 seconds gives "100:00".
        fun formatDuration(actualDuration: Long): String {
            val fromMS = TimeUnit.SECONDS.toMinutes(actualDuration)
            var fromS = actualDuration % 60
            val minutes = fromMS.toString().padStart(2, '0')
            val seconds = fromS.toString().padStart(2, '0')
            return StringBuilder(5).append(minutes).append(':').append(seconds).toString()
        }

        // Depth-first: children are deleted first, then the directory. It returns false for null,
        // for a path that is neither file nor directory, or as soon as one child fails, leaving
        // the remaining children in place.
        private fun deleteRecursively(file: File?): Boolean {
            return if (file != null && file.isDirectory) {
                val children = file.list()
                val size = children.size
                var index = 0
                while (index < size) {
                    val success = deleteRecursively(File(file, children[index]))
                    if (!success) {
                        return false
                    }
                    index++
                }
                file.delete()
            } else if (file != null && file.isFile) {
                file.delete()
            } else {
                false
            }
        }

        // Converts milliseconds to seconds, with at least one and at most four decimals and always
        // '.' as separator: 1500 gives "1.5", 2000 gives "2.0", 1234 gives "1.234".
        fun formatSeconds(milliseconds: Long): String {
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("0.0###", decimalFormatSymbols)
            val seconds = milliseconds / 1000.0
            return decimalFormat.format(seconds)
        }

        fun androidRelease(): String {
            return Build.VERSION.RELEASE
        }

        // Returns the SIM's ISO country code as TelephonyManager reports it, or "notFound" when
        // there is no SIM or the code is empty.
        fun simCountryCode(context: Context): String {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val code = tm.simCountryIso
            return if (code.isNullOrEmpty()) "notFound" else code
        }

        // Returns the sentinel default when the setting cannot be read; areAnimationsDisabled
        // tests for exactly that value.
        fun animatorDurationScale(context: Context): Float =
            Settings.System.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                -5.743034E08f
            )

        // Produces text such as "Level: 80%, Charging: Yes".
        fun batteryLevelInfo(application: Application): String {
            return try {
                val batteryManager = application.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                val charging = batteryManager.isCharging
                "Level: $level%, Charging: ${if (charging) "Yes" else "No"}"
            } catch (e: PackageManager.NameNotFoundException) {
                "Unknown battery lvl"
            }
        }

        // From API 28 the long version code also carries the major version in its high bits; older
        // versions read the int versionCode.
        fun appVersionCode(application: Application): String {
            return try {
                val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode.toString()
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                "Unknown app version code"
            }
        }

        // Returns color resource ids, not color values, so callers must resolve them (for example
        // with ContextCompat.getColor) before passing them to createRoundedDrawable. Lavender and
        // SkyBlue each appear twice, so a list position identifies an entry while indexOf finds
        // only the first of the two.
        fun buildColorList(): List<Int> {
            return listOf(
                R.color.colorPrimaryDark, R.color.colorAccent,
                R.color.White, R.color.Ivory, R.color.LightYellow, R.color.Yellow, R.color.Snow,
                R.color.FloralWhite, R.color.LemonChiffon, R.color.Cornsilk, R.color.Seashell,
                R.color.LavenderBlush, R.color.PapayaWhip, R.color.BlanchedAlmond,
                R.color.MistyRose, R.color.Bisque, R.color.Moccasin, R.color.NavajoWhite, R.color.PeachPuff,
                R.color.Gold, R.color.Pink, R.color.LightPink, R.color.Orange,
                R.color.LightSalmon, R.color.DarkOrange, R.color.Coral, R.color.HotPink, R.color.Tomato, R.color.OrangeRed,
                R.color.DeepPink, R.color.Fuchsia, R.color.Magenta, R.color.Red, R.color.OldLace,
                R.color.LightGoldenrodYellow, R.color.Linen, R.color.AntiqueWhite, R.color.Salmon,
                R.color.GhostWhite, R.color.MintCream, R.color.WhiteSmoke, R.color.Beige, R.color.Wheat,
                R.color.SandyBrown, R.color.Azure, R.color.Honeydew, R.color.AliceBlue, R.color.Khaki,
                R.color.LightCoral, R.color.PaleGoldenrod, R.color.Violet, R.color.DarkSalmon, R.color.Lavender,
                R.color.LightCyan, R.color.BurlyWood, R.color.Plum, R.color.Gainsboro, R.color.Crimson,
                R.color.PaleVioletRed, R.color.Goldenrod, R.color.Orchid, R.color.Thistle, R.color.LightGrey,
                R.color.Tan, R.color.Chocolate, R.color.Peru, R.color.IndianRed, R.color.MediumVioletRed,
                R.color.Silver, R.color.DarkKhaki, R.color.RosyBrown, R.color.MediumOrchid, R.color.DarkGoldenrod,
                R.color.FireBrick, R.color.PowderBlue, R.color.LightSteelBlue, R.color.PaleTurquoise,
                R.color.GreenYellow, R.color.LightBlue, R.color.DarkGray, R.color.Brown, R.color.Sienna,
                R.color.YellowGreen, R.color.DarkOrchid, R.color.PaleGreen, R.color.DarkViolet, R.color.MediumPurple,
                R.color.LightGreen, R.color.DarkSeaGreen, R.color.SaddleBrown, R.color.DarkMagenta,
                R.color.DarkRed, R.color.BlueViolet, R.color.LightSkyBlue, R.color.SkyBlue, R.color.Gray, R.color.Olive,
                R.color.Purple, R.color.Maroon, R.color.Aquamarine, R.color.Chartreuse, R.color.LawnGreen,
                R.color.MediumSlateBlue, R.color.LightSlateGray, R.color.SlateGray, R.color.OliveDrab,
                R.color.SlateBlue, R.color.DimGray, R.color.MediumAquamarine, R.color.CornflowerBlue,
                R.color.CadetBlue, R.color.DarkOliveGreen, R.color.Indigo, R.color.MediumTurquoise, R.color.DarkSlateBlue,
                R.color.SteelBlue, R.color.RoyalBlue, R.color.Turquoise, R.color.MediumSeaGreen, R.color.LimeGreen,
                R.color.DarkSlateGray, R.color.SeaGreen, R.color.ForestGreen, R.color.LightSeaGreen, R.color.DodgerBlue,
                R.color.MidnightBlue, R.color.Aqua, R.color.Cyan, R.color.SpringGreen, R.color.Lime, R.color.MediumSpringGreen,
                R.color.DarkTurquoise, R.color.DeepSkyBlue, R.color.DarkCyan, R.color.Teal, R.color.Green,
                R.color.DarkGreen, R.color.Blue, R.color.MediumBlue, R.color.DarkBlue, R.color.Navy, R.color.Black,

                R.color.colorPrimary, R.color.BabyBlue, R.color.MintGreen, R.color.Lavender, R.color.Peach,
                R.color.LightPeriwinkle, R.color.SoftPink, R.color.TurquoiseBlue, R.color.PastelYellow,
                R.color.BlushPink, R.color.SoftLilac, R.color.MintBlue, R.color.CoralPink, R.color.PowderPink,
                R.color.SkyBlue, R.color.PaleOrange, R.color.LightMauve, R.color.SunsetYellow,
                R.color.PaleLavender, R.color.SoftMint, R.color.BlossomPink, R.color.CanaryYellow,
                R.color.PalePeach, R.color.SeaFoamGreen, R.color.LilacBlue, R.color.Tangerine, R.color.Cream,
                R.color.LightLavender, R.color.OceanMist, R.color.BrightYellow, R.color.FrostyMint,
                R.color.Apricot, R.color.CherryBlossom, R.color.PaleMint, R.color.LightAqua,
                R.color.SoftYellow, R.color.SunshineYellow, R.color.CloudBlue, R.color.PeachBlossom,
                R.color.LavenderMist, R.color.IceBlue, R.color.PaleRose, R.color.PeachFuzz,
                R.color.PastelPink, R.color.BabyGreen, R.color.SpringLilac, R.color.LightPeach,
                R.color.MorningSky, R.color.MellowYellow, R.color.SeaSpray
            )
        }

        // session: members the breathing session screen and its view model call.
        private var settingsLogged = false

        /** The device's country (ISO code from the default locale), the document analytics counts fall under. */
        fun getCountryCode(): String = Locale.getDefault().country

        // Manufacturer and model from Build, joined after the fixed "device: " label.
        fun getDeviceKey(): String = "device: ${Build.MANUFACTURER} ${Build.MODEL}"

        // A missing vibrator service gives "hasVibrator: null".
        fun getVibratorKey(context: Context): String {
            val vibrator = context.getSystemService(Vibrator::class.java)
            return "hasVibrator: ${vibrator?.hasVibrator()}"
        }

        // Reports -1 when the setting is absent.
        fun getVibrationSettingKey(context: Context): String {
            val haptic = Settings.System.getInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, -1)
            return "hapticFeedback: $haptic"
        }

        /** The settings of a breath work are reported once per run of the app. */
        fun shouldLogSettings(): Boolean {
            // Returns true on the first call in the process and false on every later one; no
            // member here resets the flag.
            if (settingsLogged) return false
            settingsLogged = true
            return true
        }

        /** The program id given to sessions migrated from the old history, which name no breath work. */
        fun getAppTypeId(): String = "com.brasania.evolved_user.ballmovement"

        /** Time since Tracker.reset, for the screen's start-up logs. */
        fun currentTimeLabel(): String = " (+${System.currentTimeMillis() - Tracker.startTime} ms)"

        /** Runs action on the main thread after the given seconds, unless owner is destroyed first. */
        fun runDelayed(owner: androidx.lifecycle.LifecycleOwner, seconds: Long, action: () -> Unit) {
            // lifecycleScope runs on the main dispatcher. A zero or negative delay returns at
            // once, so action runs without waiting.
            owner.lifecycleScope.launch {
                kotlinx.coroutines.delay(TimeUnit.SECONDS.toMillis(seconds))
                action()
            }
        }

        // onboard
        /** Seconds as (minutes, two-digit seconds), the two arguments of format_minutes_short. */
        fun toMinutesAndSeconds(durationInSec: Int): Pair<String, String> = formatTime(durationInSec)
    }

    // session: the start of the session screen's set-up, that currentTimeLabel measures from.
    object Tracker {
        /**
         * Set when Tracker is first accessed, not at process start, and replaced on each reset.
         */
        var startTime = System.currentTimeMillis()
            private set

        fun reset() {
            startTime = System.currentTimeMillis()
        }
    }

    /**
     * Converts slider values in steps of a tenth to integer indices and back.
     */
    object SliderScale {
        /**
         * 0.5 gives 5 - 1 = 4, and 0.1 gives 0. toInt truncates toward zero, so a product landing
         * a hair below a whole number drops one index.
         */
        fun toSliderIndex(value: Float): Int {
            val index: Int = (value * 10).toInt() - 1
            return index
        }

        /**
         * Always one more than toSliderIndex for the same value: 0.5 gives 5.
         */
        fun toStepIndex(value: Float): Int = (value * 10).toInt()

        /**
         * The inverse of toSliderIndex: 4 gives 0.5.
         */
        fun indexToValue(index: Int): Float {
            val value = (index + 1f) / 10f
            return value
        }

        /**
         * The inverse of toStepIndex: 5 gives 0.5.
         */
        fun indexToFloat(index: Int) = index / 10f
    }

    object StrictModeConfig {
        fun enableStrictMode() {
            if ("release".contentEquals("debug")) {
                // Enforce StrictMode
                StrictMode.setThreadPolicy(
                    StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build()
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    StrictMode.setVmPolicy(
                        StrictMode.VmPolicy.Builder()
                            .detectNonSdkApiUsage()
                            .penaltyLog()
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Requests are made through the application context, so Glide does not tie them to the calling
     * Activity's lifecycle.
     */
    object ImageLoader {
        /**
         * Decodes at width × height pixels, centre-crops to that size and cross-fades in over
         * duration milliseconds.
         */
        fun loadImageSized(context: Context, image: Any, iv: ImageView, width: Int, height: Int, duration: Int) {
            val glideArgs =
                Glide.with(context.applicationContext)
                    .load(image)
                    .apply(
                        RequestOptions()
                            .override(width, height)
                            .centerCrop()
                    ).transition(
                        DrawableTransitionOptions.withCrossFade(
                            duration
                        )
                    )
            glideArgs.into(iv)
        }

        fun loadImageRounded(context: Context, imageView: ImageView,
                             image: Any,
                             cornerRadius: Int
        ) {
            // Disk caching is off and memory caching on. RoundedCorners takes its radius in pixels
            // and is applied after the centre crop.
            Glide.with(
                    context.applicationContext
            )
                .load(image)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .transform(CenterCrop(), RoundedCorners(cornerRadius))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                )
                .into(imageView)
        }

        /**
         * Each call gets a fresh random id and empty artwork URLs.
         */
        fun createDefaultImageItem(): ImageItem = ImageItem(
            id = UUID.randomUUID().toString(),
            artworkUrl = "",
            miniArtWorkUrl = "",
            imageDetails = ImageDetails()
        )

        /**
         * color is an ARGB color value, not a resource id; radius is in pixels and applies to all
         * four corners.
         */
        fun createRoundedDrawable(color: Int, radius: Float): GradientDrawable {
            return createGradientDrawable(color, radius, 0, 0, 0, 0)
        }

        fun createGradientDrawable(color: Int, radius: Float,
                                   leftPadding: Int, topPadding: Int, rightPadding: Int, bottomPadding: Int
        ): GradientDrawable {
            return GradientDrawable().apply {
                cornerRadius = radius
                setColor(color)
            }
        }
    }

    /**
     * Picks an icon size in pixels from the usable screen height.
     */
    object ScreenSize {
        private val DEFAULT_WIDTH = 600

        /**
         * Takes a height in pixels: below 1300 gives 76, below 2000 gives 150, below 2600 gives
         * 200, otherwise 280. A usable height of 2340 gives 200.
         */
        private fun sizeForWidth(deviceHeight: Int): Int {
            return if (deviceHeight < 1300) 76
            else if (deviceHeight < 2000) 150
            else if (deviceHeight < 2600) 200
            else 280
        }

        /**
         * From API 30 this is the window height minus the system-bar insets at top and bottom,
         * counted even while the bars are hidden. Older versions read heightPixels from the
         * default display's metrics.
         */
        private fun screenHeight(context: Context): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val windowInsets: WindowInsets = windowManager.currentWindowMetrics.windowInsets
                val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                windowManager.currentWindowMetrics.bounds.height() - insets.top - insets.bottom
            } else {
                val displayMetrics = DisplayMetrics()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.heightPixels
            }
        }

        /**
         * A usable height of 1900 pixels gives 150.
         */
        fun computeIconSize(context: Context): Int {
            val screenHeight = screenHeight(context)
            return sizeForWidth(screenHeight)
        }
    }

    object DefaultAudio {
        /**
         * The default audio has id "5" and index 5, empty backend path and file name, and is free.
         * Its 415 seconds are shown as "06:55" by formatDuration.
         */
        fun createDefaultAudio(): Audio {
            return Audio(
                id = "5",
                index = 5,
                name = "Respiration guidée",
                backendPath = "",
                fileName = "",
                isFree = true,
                durationInSec = 415,
            )
        }

        /**
         * Builds a single-element list with a new Audio on each call.
         */
        fun defaultAudioList(): List<Audio>
                = listOf(createDefaultAudio())
    }

    // area: media
    /** A new image the user brings in from the gallery: a custom item under a fresh id. */
    object ImageItemFactory {
        /**
         * Marked custom, with a fresh random id and empty artwork URLs; every other field keeps
         * its default.
         */
        fun createDefaultAppImageItem(): ImageItem = ImageItem(
            id = UUID.randomUUID().toString(),
            artworkUrl = "",
            miniArtWorkUrl = "",
            isCustom = true
        )
    }
}
