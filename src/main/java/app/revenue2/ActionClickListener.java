package app.revenue2;

import android.content.Intent;
import android.view.View;

import com.priratra.ontap.profile.views.activity.TaskHistoryDetailActivity;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;
import com.dranero.android.crs.features.section.ui.SelreLioActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of three click actions. The constructor must pair kind with a target of the matching
 * type, because onClick casts target according to kind.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which action runs on click and how target is interpreted.
    public final int kind;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // kind 0: target must be a Function0, and its invoke() runs on every click.
            case 0:
                kotlin.jvm.functions.Function0 onClickActionButton = (kotlin.jvm.functions.Function0) this.target;
                Intrinsics.checkNotNullParameter(onClickActionButton, "$onClickActionButton");
                onClickActionButton.invoke();
                return;
            // kind 1: target must be the TaskHistoryDetailActivity, which finishes on click.
            case 1:
                TaskHistoryDetailActivity activity = (TaskHistoryDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            // Any kind other than 0 or 1, not only 2, treats target as a ContactUsActivity and
            // opens SelreLioActivity from it.
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.target;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                contactUsActivity.startActivity(new Intent(contactUsActivity, SelreLioActivity.class));
                return;
        }
    }
}
