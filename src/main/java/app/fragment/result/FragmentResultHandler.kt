package app.fragment.result

import android.os.Bundle
import androidx.activity.result.c_2
import androidx.fragment.app.s_2

interface FragmentResultHandler {

    /**
     * resultAuthority is nullable, so implementations must handle a call without one.
     */
    fun handleResult(fragment: s_2, result: Bundle, resultAuthority: c_2<*>?)

}
