package app.fragment.result

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

interface FragmentResultHandler {

    /**
     * launcher is nullable, so implementations must handle a call without one.
     */
    fun handleResult(activity: FragmentActivity, result: Bundle?, launcher: ActivityResultLauncher<Intent>?)

}
