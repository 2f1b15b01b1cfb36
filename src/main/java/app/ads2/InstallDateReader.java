/*
 * Returns the time the app's own package was first installed, read from PackageManager, and
 * rethrows the checked lookup failure as an unchecked one.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class InstallDateReader {

    public final long getInstallTime(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Both branches make the same call and return firstInstallTime, so the result does not
            // depend on the SDK level.
            if (Build.VERSION.SDK_INT >= 26) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return packageInfo.firstInstallTime;
            }
            PackageInfo packageInfo2 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo2.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrow without declaring the checked exception
            throw InstallDateReader.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Unchecked generic cast lets a checked exception leave a method that declares none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
