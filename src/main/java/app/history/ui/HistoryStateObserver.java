/*
 * Observes untyped values, casting each to MyRequestsLinkState, so a value of another type throws
 * ClassCastException, and reads its loading flag.
 */
package app.history.ui;

import androidx.lifecycle.Observer;

import app.support4.MyRequestsLinkState;

public final class HistoryStateObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object obj) {
        MyRequestsLinkState myRequestsLinkState = (MyRequestsLinkState) obj;
        boolean isLoading = myRequestsLinkState.isLoading;
    }
}
