/*
 * Locates native library entries inside the app's base APK and its split APKs. getApkPaths
 * supplies the search order, with the base APK first. findLibrary opens each APK and checks
 * lib/<abi>/<name> for each requested ABI, returning the first hit together with its still-open
 * ZipFile. listLibraryAbis scans every entry with a regex to report which ABIs ship the library.
 */
package app.nativelibs;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkLibFinder implements LibrarySource {
    /**
     * Does nothing for null and swallows any IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            }
            catch(IOException ignored) {
            }
        }
    }

    /**
     * APKs are searched in getApkPaths order, and within each APK the ABIs in array order. For
     * example, with abis {arm64-v8a, armeabi-v7a} and the library present for both, the arm64-v8a
     * entry is returned. Returns null when nothing matches. The caller owns the returned ZipFile
     * and must close it.
     */
    public static ZipLibEntry findLibrary(Context context, String[] abis, String libName, Logger2 logger) {
        String[] apkPaths = getApkPaths(context);
        for(String apkPath : apkPaths) {
            ZipFile zipFile = null;

            // Open the zip file, trying up to five times.
            int tries = 0;
            // Each APK gets up to five open attempts. If all of them fail, zipFile stays null and
            // the APK is skipped.
            while(tries < 5) {
                ++tries;
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break; // Break out upon success.
                }
                catch(IOException ignored) {
                }
            }
            if(zipFile == null) {
                continue;
            }

            int tries2 = 0;
            while(tries2 < 5) {
                tries2++;

                // Look for the specific ABI entry.
                for(String abi : abis) {
                    // Android's separator is '/', so "libfoo.so" under arm64-v8a becomes
                    // "lib/arm64-v8a/libfoo.so".
                    String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libName;
                    logger.d("Looking for %s in APK %s...", entryPath, apkPath);
                    ZipEntry lib = zipFile.getEntry(entryPath);
                    if(lib != null) {
                        return new ZipLibEntry(zipFile, lib);
                    }
                }
            }

            // The zip is closed only when no ABI matched; after a match it stays open for the
            // returned entry.
            try {
                zipFile.close();
            }
            catch(IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Pairs an entry with the open ZipFile it belongs to, since the entry can only be read while
     * that file stays open.
     */
    public static final class ZipLibEntry {
        public final ZipFile zipFile;
        public final ZipEntry entry;

        public ZipLibEntry(ZipFile zipFile, ZipEntry entry) {
            this.zipFile = zipFile;
            this.entry = entry;
        }
    }

    public static String[] listLibraryAbis(Context context, String libName) {
        // Pattern to check for file location.
        Pattern libLocation = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);

        // A set merges ABIs repeated across APKs, so the returned array has no duplicates and no
        // defined order.
        HashSet<String> abis = new HashSet<>();
        for(String apkPath : ApkLibFinder.getApkPaths(context)) {
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            }
            catch(IOException e) {
                // An APK that cannot be opened is skipped after a single attempt, with no retries.
                continue;
            }

            // Add ABIs for all matching entries:
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while(entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                Matcher matcher = libLocation.matcher(zipEntry.getName());
                if(matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(zipFile);
        }

        // Returns an empty array when no APK contains the library.
        return abis.toArray(new String[abis.size()]);
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] result;
        // A null or empty split list yields just the base path. With two splits the array has
        // length 3: the base path, then the splits in their original order.
        if(appInfo.splitSourceDirs != null && appInfo.splitSourceDirs.length != 0) {
            result = new String[appInfo.splitSourceDirs.length + 1];
            result[0] = appInfo.sourceDir;
            System.arraycopy(appInfo.splitSourceDirs, 0, result, 1, appInfo.splitSourceDirs.length);
        }
        else {
            result = new String[]{appInfo.sourceDir};
        }
        return result;
    }
}
