/*
 * Binding for the photo answer fragment's layout, whose only held view is its ConstraintLayout
 * root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priratra.beesforce.R;

import androidx.viewbinding.ViewBinding;

public final class PhotoAnswerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public PhotoAnswerBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static PhotoAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view;
        int id = R.layout.fragment_photo_answer;
        // Passing parent with attachToRoot false lets the parent's layout params apply while
        // leaving the attaching to the caller.
        view = inflater.inflate(id, parent, false);
        // A null inflate result throws NullPointerException naming rootView before the cast is
        // tried.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout root = (ConstraintLayout) view;
        return new PhotoAnswerBinding(root);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
