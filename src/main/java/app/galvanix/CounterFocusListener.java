/*
 * Reacts to focus changes on the product counter's text input. Gaining focus sets the component's
 * pending flag, and losing focus while that flag is set rewrites the field from the component's
 * stored count.
 */
package app.galvanix;

import android.view.View;

import com.priratra.ontap.common.log.Logger;

import databinding.ProductCounterBinding;

public final class CounterFocusListener implements View.OnFocusChangeListener {
    public final ProductCounterComponent component;

    public CounterFocusListener(ProductCounterComponent productCounterComponent) {
        this.component = productCounterComponent;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ProductCounterComponent productCounterComponent = this.component;
        li0.h_2.g(productCounterComponent, "this$0");
        ProductCounterBinding productCounterBinding = productCounterComponent.binding;
        try {
            // Losing focus with the flag unset does nothing; the flag is never cleared here, so
            // after the first focus gain every later focus loss resets the text.
            if (!z && productCounterComponent.keyboardFocusPending) {
                productCounterBinding.countInput.setSelected(false);
                // Whatever was typed is replaced by the stored count, e.g. a count of 3 shows "3"
                // even if the field held "35".
                productCounterBinding.countInput.setText(String.valueOf(productCounterComponent.count));
            } else if (z) {
                productCounterComponent.keyboardFocusPending = true;
            }
        } catch (NullPointerException e) {
            Logger.e("ProductCounterComponent", "Error on checkKeyboardIsGone", e);
        }
    }
}
