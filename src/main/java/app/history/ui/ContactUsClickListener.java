/*
 * Opens the contact-us screen from the history fragment on click, building the intent from the
 * fragment's host activity and adding a boolean extra set to true under the ENTRY_TICKET_ERROR
 * key.
 */
package app.history.ui;

import android.content.Intent;
import android.view.View;

import com.dranero.android.crs.features.history.ui.HistoryFragment;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;

public final class ContactUsClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public ContactUsClickListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        HistoryFragment historyFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        historyFragment.startActivity(new Intent(historyFragment.requireActivity(), ContactUsActivity.class).putExtra("ENTRY_TICKET_ERROR", true));
    }
}
