/*
 * Brings a SwipeButton's state flags and visuals in line with a task. The checks run in order: an
 * answered task gets the complete look, a JUSTIFIED task the justified look, a finished route the
 * route-finished look, and anything else resets the button. The three styled branches follow one
 * pattern: set the four flags, then style the center text, the swipe image and the fill layout,
 * stretching the fill across the whole button width.
 */
package app.tasks.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratra.ontap.common.swipeButton.SwipeButton;

import app.survey.task.TaskModel;
import app.survey.task.TaskStatus;

public final class SwipeButtonStateUpdater implements Runnable {
    public final TaskModel taskModel;
    public final SwipeButton swipeButton;

    public SwipeButtonStateUpdater(TaskModel taskModel, SwipeButton swipeButton) {
        this.taskModel = taskModel;
        this.swipeButton = swipeButton;
    }

    @Override
    public final void run() {
        TaskModel taskModel = this.taskModel;
        Intrinsics.checkNotNullParameter(taskModel, "$taskModel");
        SwipeButton swipeButton = this.swipeButton;
        Intrinsics.checkNotNullParameter(swipeButton, "$this_run");
        // The order settles overlaps: an answered task gets the complete look even if its status
        // is JUSTIFIED or its route is finished.
        if (taskModel.isAnswered()) {
            // Each styled branch sets cancelled to false and exactly one of swiped, started or
            // finishedRoute to true; in this branch that flag is swiped.
            swipeButton.cancelled = false;
            swipeButton.swiped = true;
            swipeButton.started = false;
            swipeButton.finishedRoute = false;
            TextView textView = swipeButton.centerTextView;
            if (textView != null) {
                textView.setText(swipeButton.completeCenterText);
            }

            // Each view reference is re-read and null-checked separately, so a button missing one
            // child view still gets the rest of the styling.
            textView = swipeButton.centerTextView;
            if (textView != null) {
                textView.setTextColor(swipeButton.completeTextColor);
            }

            View view = swipeButton.centerTextView;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            view = swipeButton.swipeImageView;
            if (view != null) {
                view.setBackground(swipeButton.completeShape);
            }

            ImageView imageView = swipeButton.swipeImageView;
            if (imageView != null) {
                imageView.setImageDrawable(swipeButton.swipeImageCompleteDrawable);
            }

            // Moves the swipe image to the right end of the button
            view = swipeButton.swipeImageView;
            if (view != null) {
                // For a 300 px button, a 48 px image and fillPadding 8, x = 300 − 48 − 8 = 244,
                // which leaves the image fillPadding short of the right edge.
                view.setX((float)(swipeButton.getWidth() - (view != null ? view.getWidth() : 0) - swipeButton.fillPadding));
            }

            view = swipeButton.fillLayout;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            view = swipeButton.fillLayout;
            // The params are changed in place and then set back on the view, which makes the new
            // width take effect in the next layout pass.
            ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
            if (params != null) {
                // getWidth() is 0 until the button has been laid out, so running this earlier
                // leaves the fill with zero width.
                params.width = swipeButton.getWidth();
            }

            view = swipeButton.fillLayout;
            if (view != null) {
                view.setLayoutParams(params);
            }

            view = swipeButton.fillLayout;
            if (view != null) {
                view.setBackground(swipeButton.completeBackground);
            }
        } else if (taskModel.getTaskStatus() == TaskStatus.JUSTIFIED) {
            swipeButton.cancelled = false;
            swipeButton.swiped = false;
            // For a justified task the raised flag is started, not swiped.
            swipeButton.started = true;
            swipeButton.finishedRoute = false;
            TextView textView = swipeButton.centerTextView;
            if (textView != null) {
                textView.setText(swipeButton.justifiedCenterText);
            }

            textView = swipeButton.centerTextView;
            if (textView != null) {
                textView.setTextColor(swipeButton.justifiedTextColor);
            }

            textView = swipeButton.centerTextView;
            if (textView != null) {
                // Justified and route-finished text is drawn at 0.6 alpha, dimmer than the full
                // alpha used in the complete state.
                textView.setAlpha(0.6F);
            }

            ImageView imageView = swipeButton.swipeImageView;
            if (imageView != null) {
                // 8 is View.GONE, so the swipe image is removed from layout; the complete state
                // instead keeps the image and moves it to the end.
                imageView.setVisibility(8);
            }

            View view = swipeButton.fillLayout;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            view = swipeButton.fillLayout;
            ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
            if (params != null) {
                params.width = swipeButton.getWidth();
            }

            view = swipeButton.fillLayout;
            if (view != null) {
                view.setLayoutParams(params);
            }

            view = swipeButton.fillLayout;
            if (view != null) {
                view.setBackground(swipeButton.justifiedBackground);
            }
        } else if (taskModel.isRouteFinished()) {
            swipeButton.cancelled = false;
            swipeButton.swiped = false;
            swipeButton.started = false;
            // finishedRoute is the only flag raised for a task whose route is done but which is
            // neither answered nor justified.
            swipeButton.finishedRoute = true;
            TextView textView = swipeButton.centerTextView;
            if (textView != null) {
                textView.setText(swipeButton.routeFinishedCenterText);
            }

            textView = swipeButton.centerTextView;
            if (textView != null) {
                textView.setTextColor(swipeButton.routeFinishedTextColor);
            }

            textView = swipeButton.centerTextView;
            if (textView != null) {
                textView.setAlpha(0.6F);
            }

            ImageView imageView = swipeButton.swipeImageView;
            if (imageView != null) {
                imageView.setVisibility(8);
            }

            View view = swipeButton.fillLayout;
            if (view != null) {
                view.setAlpha(1.0F);
            }

            view = swipeButton.fillLayout;
            ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
            if (params != null) {
                params.width = swipeButton.getWidth();
            }

            view = swipeButton.fillLayout;
            if (view != null) {
                view.setLayoutParams(params);
            }

            view = swipeButton.fillLayout;
            if (view != null) {
                view.setBackground(swipeButton.routeFinishedBackground);
            }
        } else {
            // Tasks matching none of the three states fall back to the button's own reset, which
            // is handled entirely inside SwipeButton.
            swipeButton.resetState();
        }
    }
}
