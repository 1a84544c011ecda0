/*
 * Text watcher that copies the description field into the presenter's message after each edit; the
 * before and during callbacks are left empty.
 */
package lanvalin;

import android.text.Editable;
import android.text.TextWatcher;

public final class DescriptionTextWatcher implements TextWatcher {

    public final com.instabug.bug.view.reporting.x_2 fragment;

    public DescriptionTextWatcher(com.instabug.bug.view.reporting.x_2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each change sends the whole current text, not just the change; nothing is sent while the
        // fragment has no presenter or the text is null.
        if (fragment.a != null && s != null) {
            ((ReportingPresenter) fragment.a).setMessage(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
