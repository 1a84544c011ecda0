/*
 * Groups the end-visit bottom sheet's views: the title and loading title, a subtitle, a background
 * image, and the icon and label pairs for tasks done and time spent. It keeps exactly the views
 * its public constructor receives and returns the sheet's ConstraintLayout from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/fragment_end_visit_bottom_sheet; its caller looks the views up and hands them in. */
public final class EndVisitBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView bottomSheetSubtitle;

    public final TextView bottomSheetTitle;

    public final TextView bottomSheetTitleLoading;

    public final ImageView honeyCombBackground;

    public final ImageView imgTasksDone;

    public final ImageView imgTimeSpent;

    public final TextView tasksDoneLabel;

    public final TextView timeSpentLabel;

    /**
     * Arguments are stored as given, with no null or type check, so a null view surfaces only when
     * its field is used. The five TextView and three ImageView parameters can be swapped without a
     * compile error, so keep the argument order in step with each caller.
     */
    public EndVisitBinding(ConstraintLayout rootView, TextView bottomSheetSubtitle, TextView bottomSheetTitle, TextView bottomSheetTitleLoading, ImageView honeyCombBackground, ImageView imgTasksDone, ImageView imgTimeSpent, TextView tasksDoneLabel, TextView timeSpentLabel) {
        this.rootView = rootView;
        this.bottomSheetSubtitle = bottomSheetSubtitle;
        this.bottomSheetTitle = bottomSheetTitle;
        this.bottomSheetTitleLoading = bottomSheetTitleLoading;
        this.honeyCombBackground = honeyCombBackground;
        this.imgTasksDone = imgTasksDone;
        this.imgTimeSpent = imgTimeSpent;
        this.tasksDoneLabel = tasksDoneLabel;
        this.timeSpentLabel = timeSpentLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
