package authui

import android.app.Activity
import android.view.View
import com.priratra.ontap.auth.ui.NoConnectionActivity

/** "Try again" closes the no-connection screen with RESULT_OK, so the sign-in checks again. */
class TryAgainClickListener(private val activity: NoConnectionActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
