/*
 * Navigation listener for the main activity whose navigate callback does nothing.
 */
package app.notification2

import app.navigation2.NavigationListener
import com.priratra.ontap.MainActivity

class MainActivityListener : NavigationListener<MainActivity> {

    override fun onNavigate() {
    }
}
