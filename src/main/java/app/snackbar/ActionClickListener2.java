package app.snackbar;

import android.content.Context;
import android.view.View;

import com.dranero.android.crs.customview.CSStateView;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;

import kotlin.jvm.functions.Function0;

/**
 * Click listener whose behaviour depends on the action type: it invokes a callback, or handles the
 * support phone tag of the clicked view.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public ActionClickListener2(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // actionType decides how target is cast: 0 and 1 expect a Function0, any other value a
        // ContactUsActivity; a mismatch throws ClassCastException.
        switch (actionType) {
            case 0:
                Function0 listener = (Function0) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.invoke();
                return;
            case 1:
                Function0 action = (Function0) target;
                int i = CSStateView.DEFAULT_VISIBILITY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            default:
                final ContactUsActivity activity = (ContactUsActivity) target;
                int i2 = ContactUsActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only a String tag is used. A missing or non-String tag skips both dialPhone calls.
                Object tag = view.getTag();
                String str = null;
                if (tag instanceof String) {
                    str = (String) tag;
                }
                if (str != null) {
                    // With pending navigation the application context is passed instead of the
                    // activity.
                    if (activity.getHasPendingNavigation()) {
                        Context applicationContext = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        contactus.SupportContactIntents.INSTANCE.dialPhone(applicationContext, str);
                    } else {
                        contactus.SupportContactIntents.INSTANCE.dialPhone(activity, str);
                    }
                }
                // Runs even when the view had no usable tag.
                activity.trackContactChannel("SUPPORT_PHONE");
                return;
        }
    }
}
