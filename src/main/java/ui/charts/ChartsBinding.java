/*
 * Binds a charts panel with a title and three DonutProgress views, all under a ConstraintLayout
 * root that getRoot returns.
 */
package ui.charts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.charts.DonutProgress;

public final class ChartsBinding implements ViewBinding {
public final ConstraintLayout root; public final DonutProgress gpsDonutProgress; public final DonutProgress tasksDoneDonutProgress; public final TextView titleTextView; public final DonutProgress validatedTasksDonutProgress;

/**
 * Each argument is stored as given, and the constructor does no checks, so null views pass
 * straight through.
 */
public ChartsBinding(ConstraintLayout root,
    DonutProgress gpsDonutProgress,
    DonutProgress tasksDoneDonutProgress,
    TextView titleTextView,
    DonutProgress validatedTasksDonutProgress) {
  this.root = root;
  this.gpsDonutProgress = gpsDonutProgress;
  this.tasksDoneDonutProgress = tasksDoneDonutProgress;
  this.titleTextView = titleTextView;
  this.validatedTasksDonutProgress = validatedTasksDonutProgress;
}

@Override
public View getRoot() {
  return root;
}
}
