/*
 * Forwards a click on a disclaimer list row to a callback, but only for items marked clickable.
 */
package disclaimer;

import android.view.View;
import android.widget.AdapterView;

import com.instabug.bug.view.disclaimer.d_2;

/**
 * Receives clicks on disclaimer items and forwards clickable ones to the disclaimer view's callback
 */
public final class DisclaimerItemClickListener implements AdapterView.OnItemClickListener {

    public final d_2 disclaimerView;

    public DisclaimerItemClickListener(d_2 disclaimerView) {
        this.disclaimerView = disclaimerView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens when e is null. Otherwise the clicked position indexes the items list of
        // e, and the item is passed to Z of g when g is set.
        if (disclaimerView.e != null) {
            DisclaimerItem item = disclaimerView.e.items.get(position);
            if (item.clickable && disclaimerView.g != null)
                disclaimerView.g.Z(item);
        }
    }
}
