package disclaimer;

import java.io.Serializable;

/**
 * DisclaimerItem used with DisclaimerItemFormatter and DisclaimerAdapter
 */
public final class DisclaimerItem implements Serializable {

    /**
     * key represents the DisclaimerItem key
     */
    public String key;

    /**
     * value represents the DisclaimerItem value
     */
    public final String value;

    /**
     * clickable represents whether the item acts as an action
     */
    public boolean clickable = false;

    /**
     * Constructor for DisclaimerItem.
     *
     * @param key   DisclaimerItem key
     * @param value DisclaimerItem value
     */
    public DisclaimerItem(String key, String value) {
        // key is left mutable because DisclaimerItemFormatter overwrites it with its display form
        // after construction; value never changes.
        this.key = key;
        this.value = value;
    }
}
