package app.profile.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.priratra.beesforce.R;
import com.priratra.ontap.profile.views.activity.DordeRiaActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import g10.u0_2;

import java.io.File;

import app.evnenor.DordeRiaModel;
import flow.FlowCoordinator;
import flow.FlowHandler;
import flowevents.FlowEvent;
import formatting.PeriodFormatter;
import kotlin.jvm.internal.Intrinsics;

// Shared callback; which role it plays depends on the receiver it wraps
public final class CompositeCallback implements TabLayoutMediator.TabConfigurationStrategy, ly.a_2, gh0.d_2 {
    /**
     * Each method casts this to a different type. Calling a method whose type does not match the
     * receiver throws ClassCastException.
     */
    public final Object receiver;

    public CompositeCallback(Object receiver) {
        this.receiver = receiver;
    }

    /**
     * Returns Boolean true only when the task succeeded. On failure the report file is left in
     * place.
     */
    @Override
    public final Object a(ly.i_2 task) {
        ((u0_2) this.receiver).getClass();
        boolean enqueued;
        if (task.n()) {
            g10.b0_2 report = (g10.b0_2) task.j();
            d10.f_2 logger = d10.f_2.a;
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
            File file = report.b();
            // The file is removed only after a successful enqueue. A failed delete is just logged
            // and still counts as enqueued.
            if (file.delete()) {
                logger.b("Deleted report file: " + file.getPath());
            } else {
                logger.n("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.i());
            enqueued = false;
        }
        return enqueued;
    }

    /**
     * Only FINISH acts. Other events are ignored, and a missing handler is skipped.
     */
    @Override
    public final void accept(Object o) {
        FlowCoordinator coordinator = (FlowCoordinator) this.receiver;
        FlowEvent event = (FlowEvent) o;
        Intrinsics.g(coordinator, "this$0");
        if (event == FlowEvent.FINISH) {
            FlowHandler handler = (FlowHandler) coordinator.handler.getValue();
            if (handler != null) {
                handler.finish();
            }
        }
    }

    /**
     * Same tab layout as the coins wallet, but titles come from items and use formatter arguments
     * 4 and 6.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        TextView numberView;
        DordeRiaActivity activity = (DordeRiaActivity) this.receiver;
        int defaultValue = DordeRiaActivity.defaultValue;
        Intrinsics.g(activity, "this$0");
        String monthName = PeriodFormatter.monthName(4, 6, activity, ((DordeRiaModel) activity.items.get(i)).getPeriod());
        tab.b();
        TextView titleView = null;
        View view = tab.e;
        if (view == null) {
            numberView = null;
        } else {
            numberView = (TextView) view.findViewById(R.id.text_view_number);
        }
        if (numberView != null) {
            // 8 is View.GONE, which hides the number badge.
            numberView.setVisibility(8);
        }
        View view2 = tab.e;
        if (view2 != null) {
            titleView = (TextView) view2.findViewById(R.id.text_view_title);
        }
        if (titleView != null) {
            titleView.setText(monthName);
        }
        // The last tab is shown in bold
        if (i == activity.items.size() - 1) {
            View view3 = tab.e;
            TextView lastTitleView = view3 == null ? null : (TextView) view3.findViewById(R.id.text_view_title);
            if (lastTitleView != null) {
                // Style 1 is Typeface.BOLD on the last item's tab.
                lastTitleView.setTypeface(null, 1);
            }
        }
    }
}
