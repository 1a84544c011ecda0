/*
 * Holds an already-built stacked bar layout: a ConstraintLayout root with its chart and its text
 * content. The caller passes all of them in, since this class has no inflate or bind.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.charts.stackedBar.StackedBarChart;
import com.priratra.ontap.uitoolkit.charts.stackedBar.StackedBarTextContent;

/**
 * View binding for layout/stacked_bar_view, the content that StackedBarView inflates.
 */
public final class StackedBarViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final StackedBarChart chart;
    public final StackedBarTextContent content;

    public StackedBarViewBinding(ConstraintLayout rootView, StackedBarChart chart, StackedBarTextContent content) {
        this.rootView = rootView;
        this.chart = chart;
        this.content = content;
    }

    /**
     * Declared as View, so callers that need ConstraintLayout methods read rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
