package kpibinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.uitoolkit.charts.DonutProgress;

/**
 * View binding for layout/user_kpi_child_item_donut_layout: one KPI as a donut card. SyviRelAdapter
 * looks its views up and builds it.
 */
public final class SyviRelDonutBinding implements ViewBinding {
    public final TextView targetLabel;
    public final TextView titleView;
    private final CardView rootView;
    public final DonutProgress progress;

    public SyviRelDonutBinding(TextView targetLabel, TextView titleView, CardView rootView, DonutProgress progress) {
        this.targetLabel = targetLabel;
        this.titleView = titleView;
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
