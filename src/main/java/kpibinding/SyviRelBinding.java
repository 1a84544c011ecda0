/*
 * Holds the KPI card's root and its eleven child views in final fields. The constructor only
 * stores the references it is given, so callers reach each label, value and the progress bar
 * directly through the public fields, and getRoot hands back the card itself.
 */
package kpibinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/user_kpi_child_item_progressbar_layout: one KPI as a progress bar card with
 * its target, current, trend and daily values. SyviRelAdapter looks its views up and builds it.
 */
public final class SyviRelBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the card is reached only through getRoot.
     */
    private final CardView rootView;
    public final TextView syviRelCurrentLabel;
    public final TextView syviRelCurrentValue;
    public final TextView syviRelDailyLabel;
    public final TextView syviRelDailyValue;
    public final TextView syviRelName;
    public final TextView syviRelPercentage;
    public final ProgressBar progressBar;
    public final TextView syviRelTargetLabel;
    public final TextView syviRelTargetValue;
    public final TextView syviRelTrendLabel;
    public final TextView syviRelTrendValue;

    /**
     * Most parameters share the TextView type, so passing two of them in the wrong order still
     * compiles but puts text into the wrong view.
     */
    public SyviRelBinding(CardView rootView, TextView syviRelCurrentLabel, TextView syviRelCurrentValue,
            TextView syviRelDailyLabel, TextView syviRelDailyValue, TextView syviRelName, TextView syviRelPercentage,
            ProgressBar progressBar, TextView syviRelTargetLabel, TextView syviRelTargetValue,
            TextView syviRelTrendLabel, TextView syviRelTrendValue) {
        this.rootView = rootView;
        this.syviRelCurrentLabel = syviRelCurrentLabel;
        this.syviRelCurrentValue = syviRelCurrentValue;
        this.syviRelDailyLabel = syviRelDailyLabel;
        this.syviRelDailyValue = syviRelDailyValue;
        this.syviRelName = syviRelName;
        this.syviRelPercentage = syviRelPercentage;
        this.progressBar = progressBar;
        this.syviRelTargetLabel = syviRelTargetLabel;
        this.syviRelTargetValue = syviRelTargetValue;
        this.syviRelTrendLabel = syviRelTrendLabel;
        this.syviRelTrendValue = syviRelTrendValue;
    }

    /**
     * Narrows ViewBinding's View return type to CardView, which Java allows for an overriding
     * method, so callers get the card without a cast.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
