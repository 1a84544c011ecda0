/*
 * Routes editor actions from the counter's text field to the component's static handler, passing
 * along only the action id.
 */
package app.galvanix;

import android.view.KeyEvent;
import android.widget.TextView;

public final class CounterEditorActionListener implements TextView.OnEditorActionListener {
    public final ProductCounterComponent component;

    public CounterEditorActionListener(ProductCounterComponent productCounterComponent) {
        this.component = productCounterComponent;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ProductCounterComponent.handleEditorAction(this.component, i);
        // Returning false reports the action as not consumed, so the text view still runs its
        // default handling for it.
        return false;
    }
}
