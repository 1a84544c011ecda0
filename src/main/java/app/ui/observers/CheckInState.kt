/*
 * ViewModel holding one mutable isActive flag, which starts false.
 */
package app.ui.observers

import androidx.lifecycle.ViewModel

class CheckInState : ViewModel() {
    var isActive = false
}
