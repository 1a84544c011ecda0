package disclaimer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * Utility class used to format disclaimer items
 */
@Instrumented
public abstract class DisclaimerItemFormatter {

    /**
     * Format given {@link DisclaimerItem} to be better displayed in Disclaimer view and add it to the list
     *
     * @param item  DisclaimerItem
     * @param items list the formatted item is added to
     */
    public static void addFormattedItem(DisclaimerItem item, ArrayList<DisclaimerItem> items) {

        // Null or empty values, and values that are exactly "{}" or "[]", are dropped without
        // adding anything to the list.
        String value = item.value;
        // Skip working with empty strings for data values
        if (value != null && !value.isEmpty()) {
            // Skip adding items with empty JSON values
            if (value.equals("{}") || value.equals("[]"))
                return;

            // Format a single DisclaimerItem.key (change _ with spaces & upper-case it)
            String key = item.key.toUpperCase().replace('_', ' ');
            // The passed item itself is changed, e.g. "user_id" becomes "USER ID". The key must be
            // non-null whenever the value is non-empty.
            item.key = key;

            items.add(item);
        }
    }
}
