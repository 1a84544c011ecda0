package app.fragment.result

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher as c_2
import androidx.fragment.app.FragmentActivity as s_2

interface FragmentResultHandler {

    /**
     * launcher is nullable, so implementations must handle a call without one.
     */
    fun handleResult(activity: s_2, result: Bundle?, launcher: c_2<Intent>?)

}
