// Stand-in for androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition, as the app's code
// names it (core-splashscreen's resources use API 31 attributes that Debian's aapt, at API 29,
// cannot link): while shouldKeep() answers true, the splash screen stays and the content is not
// drawn.
package conditions;

public interface KeepCondition {
    boolean shouldKeep();
}
