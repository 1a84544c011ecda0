/*
 * Declares an action button and a message text view for implementers to expose.
 */
package ui

import android.widget.Button
import android.widget.TextView

interface ButtonMessageViews {
    val buttonAction: Button
    val textViewMessage: TextView
}
