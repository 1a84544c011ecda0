/*
 * Builds, for a given Context, a small, light, default-state BFButton with the empty-truck label
 * and a trash icon, whose clicks call the captured callback.
 */
package app.cart

import android.content.Context
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton
import app.state5.ImageSize as ButtonSize
import app.state5.LoadState as ButtonState

class EmptyTruckButtonFactory(
    private val onClick: () -> Unit
) : (Context) -> BFButton {
    override fun invoke(context: Context): BFButton =
        BFButton(context).apply {
            text = context.getString(R.string.order_taking_cart_empty_truck_button)
            size = ButtonSize.SMALL
            state = ButtonState.DEFAULT
            type = BFButton.ButtonType.LIGHT
            icon = context.getDrawable(R.drawable.ic_trash)
            // The listener ignores the clicked view and calls onClick on every click.
            setOnClickListener { onClick.invoke() }
        }
}
