/*
 * Holds fixed read-only lists of package names, system properties and filesystem paths with no
 * logic of its own, so all matching is done by whoever reads them.
 */
package app.root

/**
 * What DeviceRootChecker looks for: root-management and root-needing apps, dangerous system
 * properties, binary locations and system paths that must not be mounted writable.
 */
object RootConstants {

    /**
     * Package names of apps that manage root access.
     */
    val managementAppPackages: List<String> = listOf(
        "com.noshufou.android.su",
        "com.noshufou.android.su.elite",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su",
        "com.topjohnwu.magisk",
        "me.weishu.kernelsu"
    )

    /**
     * Package names of apps whose presence is treated as a risk alongside root.
     */
    val dangerousAppPackages: List<String> = listOf(
        "com.koushikdutta.rommanager",
        "com.dimonvideo.luckypatcher",
        "com.chelpus.lackypatch",
        "com.ramdroid.appquarantine",
        "de.robv.android.xposed.installer",
        "com.saurik.substrate",
        "com.devadvance.rootcloak",
        "com.amphoras.hidemyroot"
    )

    /**
     * Keys and values keep their square brackets, matching property output shaped like "[name]:
     * [value]". The value type is nullable, though both entries give a value.
     */
    val dangerousProperties: Map<String, String?> = mapOf(
        "[ro.debuggable]" to "[1]",
        "[ro.secure]" to "[0]"
    )

    /**
     * Each directory ends in a slash, so a binary name can be appended directly.
     */
    val searchPaths: List<String> = listOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/"
    )

    /**
     * Written without trailing slashes, unlike searchPaths.
     */
    val writablePaths: List<String> = listOf(
        "/system",
        "/system/bin",
        "/system/sbin",
        "/system/xbin",
        "/vendor/bin",
        "/sbin",
        "/etc"
    )
}
