package app.events

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/** getPackageInfo in the form each Android version takes (flags as PackageInfoFlags from 33 on). */
object PackageInfoUtils {
    fun getPackageInfoCompat(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION") packageManager.getPackageInfo(packageName, flags)
        }
}
