// Stand-in for core-splashscreen's SplashScreen implementation from API 31 on, as the app's code
// names it (see SplashScreenHandler): the platform draws the splash itself, and the keep
// condition holds the content back the same way.
package splashscreen;

import android.app.Activity;

public class SplashScreenApi31 extends SplashScreenHandler {
    public SplashScreenApi31(Activity activity) {
        super(activity);
    }
}
