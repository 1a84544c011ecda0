/*
 * Sets a ListView's height to fit every row. It measures each adapter view, sums the heights, adds
 * the dividers, and writes the total into the layout params. If the list or its adapter is null,
 * the view is left untouched.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public abstract class ListViewUtils {
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public static void setListViewHeight(ListView listView) {
        Adapter adapter;
        if (listView != null && (adapter = listView.getAdapter()) != null) {
            int listHeight = 0;
            // Rows may be at most as wide as the list. Before the first layout, getWidth() is 0.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
            for (int i = 0; i < adapter.getCount(); i++) {
                // No convertView is passed, so the adapter builds one view for each row, and the
                // work grows with the item count.
                View listItem = adapter.getView(i, null, listView);
                if (listItem != null) {
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                    listHeight += listItem.getMeasuredHeight();
                }
            }
            // For example, three 40px rows with a 2px divider give 120 + 2 × 2 = 124px.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // dividers only sit between items, so an empty list adds none
            params.height = listHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }
}
