/*
 * Click listener tied to TicketsFragment; its onClick receives the clicked view and only reads the
 * fragment class's static $stable field.
 */
package app.support3;

import android.view.View;

import com.priratra.ontap.tickets.views.TicketsFragment;

public final class TicketsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View btnss) {
        int ticketsStable = TicketsFragment.$stable;
    }
}
