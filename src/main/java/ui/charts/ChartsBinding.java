package ui.charts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.charts.DonutProgress;

/**
 * Holds the views of the charts layout. getRoot returns the ConstraintLayout.
 */
public final class ChartsBinding implements ViewBinding {
public final ConstraintLayout root; public final DonutProgress firstProgress; public final DonutProgress secondProgress; public final TextView percentText; public final DonutProgress thirdProgress;

public ChartsBinding(ConstraintLayout root,
    DonutProgress firstProgress,
    DonutProgress secondProgress,
    TextView percentText,
    DonutProgress thirdProgress) {
  // Views are stored as given, and none is checked for null.
  this.root = root;
  this.firstProgress = firstProgress;
  this.secondProgress = secondProgress;
  this.percentText = percentText;
  this.thirdProgress = thirdProgress;
}

@Override
public View getRoot() {
  return root;
}
}
