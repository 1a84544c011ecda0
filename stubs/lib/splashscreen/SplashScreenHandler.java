// Stand-in for core-splashscreen's SplashScreen implementation below API 31, as the app's code
// names it (the library's resources use API 31 attributes that Debian's aapt, at API 29, cannot
// link). It does the part the app relies on: while the keep condition holds, the activity's
// content is not drawn.
package splashscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import conditions.KeepCondition;

public class SplashScreenHandler {
    protected final Activity activity;
    private KeepCondition condition = () -> false;

    public SplashScreenHandler(Activity activity) {
        this.activity = activity;
    }

    /** Called before the activity sets its content; the activity keeps its own theme. */
    public void installSplashScreen() {
    }

    /** Holds the first frames back until the condition stops holding. */
    public void setKeepOnScreenCondition(KeepCondition keepCondition) {
        condition = keepCondition;
        View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = content.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (condition.shouldKeep()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
