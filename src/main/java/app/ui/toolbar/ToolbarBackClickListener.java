/*
 * Back-click handler for a ToolbarFragment. It passes the fragment's current activity to
 * CommonHelpersKt.hideKeyboard, then calls e1 on the fragment.
 */
package app.ui.toolbar;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.core.ui.ToolbarFragment;

import app.helpers.CommonHelpersKt;

public final class ToolbarBackClickListener implements View.OnClickListener {
    public final ToolbarFragment toolbarFragment;

    public ToolbarBackClickListener(ToolbarFragment toolbarFragment) {
        this.toolbarFragment = toolbarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToolbarFragment toolbarFragment = this.toolbarFragment;
        FragmentActivity activity = toolbarFragment.getActivity();
        // getActivity is null while the fragment is detached; then only the keyboard step is
        // skipped and e1 still runs.
        if (activity != null) {
            CommonHelpersKt.hideKeyboard(activity);
        }
        toolbarFragment.e1();
    }
}
