package app.version

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's version as the sync and no-connection screens show it: the version name, its code and
 * the user's country, e.g. "3.12.0 (31200) BR".
 */
fun longFormattedVersionName(context: Context, countryCode: String): String {
    val info = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        return countryCode
    }
    @Suppress("DEPRECATION")
    return "${info.versionName} (${info.versionCode}) $countryCode"
}
