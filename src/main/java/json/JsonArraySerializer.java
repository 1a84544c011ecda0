/*
 * Declares conversion of a list into a JSONArray, which may throw JSONException.
 */
package json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonArraySerializer {
    JSONArray serialize(List list) throws JSONException;
}
