package com.dranero.android.crs

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.registry.ModuleRegistry
import app.ui.tickets.ActivityKoinInit
import com.priratra.beesforce.R

/**
 * The customer support screens' activity: like BaseFragment, it registers itself in the module
 * registry before its views are built.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityKoinInit(this).invoke(ModuleRegistry)
        super.onCreate(savedInstanceState)
    }

    /** Tells the user that the ticket they filled in was sent. */
    open fun onTicketSubmitted() {
        Toast.makeText(this, R.string.information_view_success_text, Toast.LENGTH_SHORT).show()
    }

    /** Relaunches the screen; the screens that can be relaunched override it. */
    open fun restartActivity() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
