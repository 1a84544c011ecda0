/*
 * Lazily reads the app's own version code from the package manager and caches it, using -1 to mean
 * "not loaded yet".
 */
package oblanex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import app.playcore.ipc.PlayCoreLogger;

public final class AppVersionCache {
  public static final PlayCoreLogger logger = new PlayCoreLogger("PackageStateCache");
  public final Context context;
  public int versionCode;

  public AppVersionCache(Context context) {
    this.versionCode = -1;
    this.context = context;
  }

  /**
   * Synchronized so that concurrent first callers do only one lookup. If the lookup fails, the
   * error is logged, the field stays -1 and -1 is returned, and the next call tries again.
   */
  public final synchronized int getVersionCode() {
    if (this.versionCode == -1) {

      try {
        String packageName = this.context.getPackageName();
        PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
        this.versionCode = packageInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        logger.error("The current version of the app could not be retrieved");
      }
    }

    return this.versionCode;
  }
}
