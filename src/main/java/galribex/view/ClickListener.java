/*
 * Sends a click to one of two targets, chosen by the integer type fixed at construction. Type 0
 * opens a simple sheet through a GalriBexDetailsFragment's sheet navigator, and every other type
 * runs a TaskHistoryViewHolder's click callback.
 */
package galribex.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.routeoverview.navigation.SheetNavigator;
import app.kpi3.TaskHistoryViewHolder;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type selects which captured target handles the click
        switch (this.type) {
            // The target must be a GalriBexDetailsFragment, or the cast throws
            // ClassCastException.
            case 0: {
                GalriBexDetailsFragment fragment = (GalriBexDetailsFragment) this.target;
                // checkNotNullParameter throws NullPointerException for a null target before the
                // sheet navigator is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SheetNavigator sheetNavigator = (SheetNavigator) fragment.sheetNavigator.getValue();
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so the sheet opens only while the fragment is attached.
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                sheetNavigator.showSheetSimple(supportFragmentManager);
                return;
            }
            default: {
                // Any type other than 0 lands here, so the target must be a TaskHistoryViewHolder.
                // A null click callback makes the click do nothing.
                TaskHistoryViewHolder taskHistoryViewHolder = (TaskHistoryViewHolder) this.target;
                Intrinsics.checkNotNullParameter(taskHistoryViewHolder, "this$0");
                Function0<Unit> onTaskHistoryClick = taskHistoryViewHolder.getOnTaskHistoryClick();
                if (onTaskHistoryClick != null) {
                    onTaskHistoryClick.invoke();
                }
                return;
            }
        }
    }
}
