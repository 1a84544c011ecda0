package authui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.priratra.ontap.auth.ui.AuthActivity

/**
 * The no-connection screen's answer to the sign-in: after "try again" (RESULT_OK) the connection
 * is checked and the sign-in starts again; leaving that screen otherwise closes the sign-in,
 * cancelled, as the back button does.
 */
class AuthResultCallback(private val activity: AuthActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.checkConnectionAndAuthenticate()
        } else {
            activity.setResult(AuthActivity.RESULT_CODE)
            activity.finish()
        }
    }
}
