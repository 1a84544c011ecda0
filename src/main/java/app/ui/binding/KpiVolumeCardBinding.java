/*
 * Holds a volume card's views as final fields, set once by a subclass. There is a title, a
 * highlight text and a StateLayout. For both month and year there is a DonutProgress, a comparison
 * text and a Group that shows or hides the views it references. The 0 passed to ViewDataBinding
 * means nothing is observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.charts.DonutProgress;

public abstract class KpiVolumeCardBinding extends ViewDataBinding {
    // Static marker, not read in this class
    public static final int INIT_MARKER = 0;

    public final Group monthGroup;

    public final DonutProgress monthDonutProgress;

    public final TextView monthComparisonText;

    public final Group yearGroup;

    public final DonutProgress yearDonutProgress;

    public final TextView yearComparisonText;

    public final TextView highlightText;

    public final StateLayout stateLayout;

    public final TextView titleText;

    /**
     * The constructor interleaves month and year arguments, with both DonutProgress values first
     * and both Groups next. Swapping a pair compiles and puts month data on the year views.
     */
    public KpiVolumeCardBinding(Object _bindingComponent, View _root,
            DonutProgress monthDonutProgress, DonutProgress yearDonutProgress, Group monthGroup,
            Group yearGroup, TextView highlightText, StateLayout stateLayout,
            TextView titleText, TextView monthComparisonText, TextView yearComparisonText) {
        super(_bindingComponent, _root, 0);
        this.monthDonutProgress = monthDonutProgress;
        this.yearDonutProgress = yearDonutProgress;
        this.monthGroup = monthGroup;
        this.yearGroup = yearGroup;
        this.highlightText = highlightText;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
        this.monthComparisonText = monthComparisonText;
        this.yearComparisonText = yearComparisonText;
    }
}
