package app.ui.callbacks;

// Library code that was merged into ClickActionHandler as its default branch: a feature-request
// view's click action. It stays out of the build.

import android.view.View;

import o80.s_2;

public final class ClickActionHandler2 implements View.OnClickListener {
    public final Object target;

    public ClickActionHandler2(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
                s_2 holder = (s_2) obj;
                int i2 = com.instabug.featuresrequest.ui.custom.d_2.g;
                holder.c.a();
    }
}
