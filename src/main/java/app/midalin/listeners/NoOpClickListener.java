/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package app.midalin.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
