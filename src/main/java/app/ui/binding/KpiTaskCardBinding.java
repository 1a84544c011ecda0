/*
 * Holds a task card's views as final fields, set once by a subclass: a title, a total-count text,
 * a StackedBarView, a details link and two Groups. Each Group applies its visibility to all the
 * views it references, so a caller can show or hide the card body or the details row in one call.
 * The 0 passed to ViewDataBinding means no fields are observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.button.BFTextLink;
import com.priratra.ontap.uitoolkit.charts.stackedBar.StackedBarView;

public abstract class KpiTaskCardBinding extends ViewDataBinding {
    // Static marker, not read in this class
    public static final int INIT_MARKER = 0;

    public final Group detailsGroup;

    public final StackedBarView stackedBarView;

    public final StateLayout stateLayout;

    public final Group taskCardGroup;

    public final TextView titleText;

    public final TextView totalTasksText;

    public final BFTextLink viewDetailsButton;

    public KpiTaskCardBinding(Object _bindingComponent, View _root,
            Group taskCardGroup, StateLayout stateLayout, TextView titleText,
            StackedBarView stackedBarView, Group detailsGroup, TextView totalTasksText,
            BFTextLink viewDetailsButton) {
        super(_bindingComponent, _root, 0);
        this.taskCardGroup = taskCardGroup;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
        this.stackedBarView = stackedBarView;
        this.detailsGroup = detailsGroup;
        this.totalTasksText = totalTasksText;
        this.viewDetailsButton = viewDetailsButton;
    }
}
