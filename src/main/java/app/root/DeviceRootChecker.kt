/*
 * Decides whether the device looks rooted by running independent checks, each gated by its own
 * RootCheck flag behind the ROOT_DETECTOR feature flag. The checks look for listed packages, su or
 * magisk files in known directories plus PATH, matching rows in getprop output, writable mounts in
 * mount output, test-keys build tags, and a result from which su. Every enabled check runs even
 * after one has fired, so RootReport records every hit. The overall answer is the OR of all
 * results. Each positive check logs its own error, and a positive overall result also logs the
 * report.
 */
package app.root

import android.content.Context
import android.content.pm.PackageManager
import app.device.FileUtils
import app.errors.CleanStackTraceException
import app.featureflags.FeatureFlags
import app.features3.RootCheck
import app.features3.TaskCategory as RootFeature
import app.root2.FilesystemInfo
import app.root2.RootReport
import com.priratra.ontap.common.log.Logger
import java.io.IOException
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Scanner

class DeviceRootChecker(private val context: Context, private val featureFlags: FeatureFlags) : RootDetector {

    override fun isRooted(): Boolean {
        // With the master flag off, no check runs and the device is reported as not rooted.
        if (!featureFlags.isFeatureEnabled(RootFeature.ROOT_DETECTOR)) return false
        val checkMgmtApps = runIfEnabled(RootCheck.CHECK_MANAGEMENT_APPS) {
            anyPackageInstalled(RootConstants.managementAppPackages)
        }
        val checkDangerousApps = runIfEnabled(RootCheck.CHECK_DANGEROUS_APPS) {
            anyPackageInstalled(RootConstants.dangerousAppPackages)
        }
        val checkSuBinary = runIfEnabled(RootCheck.CHECK_SU_BINARY) {
            FileUtils.findFileInDirs(
                "su",
                binarySearchPaths()
            )?.let {
                // Logging sits inside let, so it runs only when findFileInDirs returns a file.
                Logger.e(
                    "RootTrait",
                    "Dangerous binary detected",
                    CleanStackTraceException("SU binary in path = ${it.absolutePath}")
                )
            } != null
        }
        val checkProps = runIfEnabled(RootCheck.CHECK_DANGEROUS_PROPERTIES) {
            val propertyRows = try {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole output as one token, which is then split into rows.
                Runtime.getRuntime().exec("getprop").let { process ->
                    try {
                        Scanner(process.inputStream).use { it.useDelimiter("\\A").next().split("\n") }
                    } finally {
                        // destroy in finally ends the child process even if reading throws.
                        process.destroy()
                    }
                }
            } catch (e: IOException) {
                // A failed exec, or empty output that makes next() throw NoSuchElementException,
                // leaves the rows null, and the check falls back to false.
                null
            } catch (e: NoSuchElementException) {
                null
            }
            // A row counts only if it contains both a dangerous key and that key's paired value as
            // substrings, so a row holding the key with some other value is not a hit.
            propertyRows?.any { propertyRow ->
                RootConstants.dangerousProperties.keys.any { key ->
                    val value = RootConstants.dangerousProperties[key]
                    (value != null && propertyRow.contains(key) && propertyRow.contains(value))
                    .also { found ->
                        if (found) Logger.e(
                            "RootTrait",
                            "Dangerous device property detected",
                            CleanStackTraceException("Dangerous property: '$key' with value '$value'")
                        )
                    }
                }
            } ?: false
        }
        val checkPathsPermission = runIfEnabled(RootCheck.CHECK_PATHS_PERMISSION) {
            val mountRows = try {
                Runtime.getRuntime().exec("mount").let { process ->
                    try {
                        Scanner(process.inputStream).use { it.useDelimiter("\\A").next().split("\n") }
                    } finally {
                        process.destroy()
                    }
                }
            } catch (e: IOException) {
                null
            } catch (e: NoSuchElementException) {
                null
            }
            // Path matching is exact after lowercasing, and rw must be a whole option, so an
            // option such as relatime does not count as writable.
            mountRows
            ?.mapNotNull {
                it.split(" ").run {
                    // Rows with fewer than six space-separated fields are dropped. For example,
                    // 'dev on /system type ext4 (rw,seclabel)' gives path /system and options [rw,
                    // seclabel].
                    if (size<6) null else
                    FilesystemInfo(
                        path = this[2].lowercase(Locale.ROOT),
                        mountOptions = this[5].replace("(",
                            ""
                        ).replace(")", "").lowercase(Locale.ROOT).split(",")
                    )
                }
            }?.any {
                (it.path in RootConstants.writablePaths && "rw" in it.mountOptions).also { found ->
                    if (found) Logger.e(
                        "RootTrait",
                        "Dangerous write permission",
                        CleanStackTraceException("Path with write permission: ${it.path}")
                    )
                }
            } ?: false
        }
        // TestKeysTrait and SuCommandTrait are objects implementing () -> Boolean, so each can be
        // passed directly as the check.
        val checkBuildTags = runIfEnabled(RootCheck.CHECK_TEST_KEYS, TestKeysTrait)
        val checkSuCommand = runIfEnabled(RootCheck.CHECK_SU_COMMAND, SuCommandTrait)
        // Works like the su search but looks for a file named magisk.
        val checkMagiskBinary = runIfEnabled(RootCheck.CHECK_MAGISK_BINARY) {
            FileUtils.findFileInDirs(
                "magisk",
                binarySearchPaths()
            )?.let {
                Logger.e(
                    "RootTrait",
                    "Dangerous binary detected",
                    CleanStackTraceException("Magisk binary in path = ${it.absolutePath}")
                )
            } != null
        }

        // RootReport receives the results in this positional order, and it is built even when
        // nothing fired.
        val report = RootReport(
            checkMgmtApps,
            checkDangerousApps,
            checkSuBinary,
            checkProps,
            checkPathsPermission,
            checkBuildTags,
            checkSuCommand,
            checkMagiskBinary
        )

        // One positive check is enough to report the device as rooted.
        val rooted =
            checkMgmtApps || checkDangerousApps || checkSuBinary || checkProps || checkPathsPermission
                    || checkBuildTags || checkSuCommand || checkMagiskBinary
        if (rooted) Logger.e("RootReport", "Insecure device detected", CleanStackTraceException("Report = $report"))
        return rooted
    }

    // Known binary locations followed by the PATH entries not already listed.
    private fun binarySearchPaths(): ArrayList<String> {
        // Copying searchPaths lets PATH entries be appended without changing the shared constant
        // list.
        val paths = ArrayList(RootConstants.searchPaths)
        // A missing PATH adds nothing and duplicates are skipped. For example, searchPaths [/a]
        // with PATH '/a:/b' gives [/a, /b].
        System.getenv("PATH")?.split(":")?.forEach {
            if (!paths.contains(it)) paths.add(it)
        }
        return paths
    }

    /**
     * Returns true at the first package that getPackageInfo resolves, logging only that one.
     * NameNotFoundException means the package is not installed and moves on to the next. An empty
     * list gives false.
     */
    private fun anyPackageInstalled(packages: List<String>): Boolean {
        for (packageName in packages) {
            try {
                context.packageManager.getPackageInfo(packageName, 0)
                Logger.e(
                    "RootTrait",
                    "Dangerous app detected",
                    CleanStackTraceException("Dangerous package name: $packageName")
                )
                return true
            } catch (_: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }

    /**
     * A flag value of null or false skips the check, and because && short-circuits, the lambda
     * runs only when the flag is true.
     */
    private fun runIfEnabled(checkFeatureFlag: RootCheck, check: () -> Boolean) : Boolean =
        featureFlags.getBooleanVariable(checkFeatureFlag) == true && check()
}
