/*
 * Click handler that forwards every click to d1 on the ToolbarFragment it was built with, ignoring
 * which view was clicked.
 */
package app.ui.toolbar;

import android.view.View;

import com.instabug.library.core.ui.ToolbarFragment;

public final class ToolbarDismissClickListener implements View.OnClickListener {
    public final ToolbarFragment toolbarFragment;

    public ToolbarDismissClickListener(ToolbarFragment toolbarFragment) {
        this.toolbarFragment = toolbarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.toolbarFragment.d1();
    }
}
