package disclaimer;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.library.R;

import java.util.ArrayList;

/**
 * DisclaimerAdapter for Disclaimer which gives the ability to feed items to the ListView from an ArrayList of
 * {@link DisclaimerItem} objects.
 */
public final class DisclaimerAdapter extends BaseAdapter {

    /**
     * {@link Context} used to inflate the item views
     */
    public final Context context;

    /**
     * {@link ArrayList} of items that adapter will populate the ListView from
     */
    public final ArrayList<DisclaimerItem> items;

    /**
     * Constructor for DisclaimerAdapter
     *
     * @param context Context
     * @param items   ArrayList<DisclaimerItem>
     */
    public DisclaimerAdapter(Context context, ArrayList<DisclaimerItem> items) {
        super();
        this.context = context;
        // The list is kept by reference, so later changes to it by the caller change what this
        // adapter shows.
        this.items = items;
    }

    /**
     * @see BaseAdapter#getCount()
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * @see BaseAdapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * @see BaseAdapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot rather than the item when
        // the list changes.
        return position;
    }

    /**
     * @see BaseAdapter#getView(int, View, ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DisclaimerItem item = items.get(position);

        // Holds on to each view when scrolling of the ListView
        DisclaimerItemViewHolder viewHolder;
        if (convertView == null) {
            // view isn't being recycled, initialize the ViewHolder Class
            viewHolder = new DisclaimerItemViewHolder();

            // attachToRoot is false because the ListView attaches the row itself; parent only
            // supplies layout params.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.instabug_lyt_item_disclaimer, parent, false);

            // These casts rely on tvKey and tvValue being TextViews in this layout.
            viewHolder.keyView = (TextView) convertView.findViewById(R.id.tvKey);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.tvValue);

            // save view holder items for later to recycle the view
            convertView.setTag(viewHolder);
        } else {
            // view is being reused and ViewHolder instantiated
            viewHolder = (DisclaimerItemViewHolder) convertView.getTag();
        }

        CharSequence key = item.key;
        // value starts empty, so a recycled row never keeps an earlier item's value.
        String value = "";
        // Clickable items show only an underlined key and a blank value; other items show their
        // value.
        if (item.clickable) {
            SpannableString content = new SpannableString(key);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            key = content;
        } else {
            // String.valueOf turns a null value into the text "null".
            value = String.valueOf(item.value);
        }

        // Populate data into the row item elements
        if (viewHolder.keyView != null)
            viewHolder.keyView.setText(key);

        // Each view is set only if the layout provided it.
        if (viewHolder.valueView != null)
            viewHolder.valueView.setText(value);

        // Return the initialized view
        return convertView;
    }

}
