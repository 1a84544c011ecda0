/*
 * Finds an extra-field row's input, label and other view among the row's direct children.
 */
package app.bugreport.extrafields;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExtraFieldViewHolder extends RecyclerView.ViewHolder {

    public EditText editText;

    public TextView labelView;

    public View extraView;

    public ExtraFieldViewHolder(View itemView) {
        super(itemView);
        // Any root other than a LinearLayout leaves all three fields null.
        if (itemView instanceof LinearLayout) {
            LinearLayout viewGroup = (LinearLayout) itemView;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // EditText is tested first since it is also a TextView; later children of one kind
                // overwrite earlier ones.
                if (child instanceof EditText) {
                    editText = (EditText) child;
                } else if (child instanceof TextView) {
                    labelView = (TextView) child;
                } else {
                    extraView = child;
                }
            }
        }
    }
}
