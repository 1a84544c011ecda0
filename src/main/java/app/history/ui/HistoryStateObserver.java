package app.history.ui;

import androidx.lifecycle.Observer;

import app.support4.MyRequestsLinkState;
import com.dranero.android.crs.features.history.ui.HistoryFragment;

/**
 * Receives MyRequestsLinkState values; a value of any other type fails the cast.
 */
public final class HistoryStateObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object obj) {
        MyRequestsLinkState myRequestsLinkState = (MyRequestsLinkState) obj;
        int i = HistoryFragment.initialPage;
        boolean isLoading = myRequestsLinkState.isLoading;
    }
}
