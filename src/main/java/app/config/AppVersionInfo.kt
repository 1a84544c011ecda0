package app.config

import android.content.Context

/** The version line the sign-in and sync screens show: the installed version name and the user's country. */
object AppVersionInfo {
    fun longFormattedVersionName(context: Context, countryCode: String): String {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "$versionName ($countryCode)"
    }
}
