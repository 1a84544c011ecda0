/*
 * Callback contract that hands one parsed JSON object to its receiver.
 */
package app.callback;

import org.json.JSONObject;

public interface JsonCallback {
  void onResult(JSONObject json);
}
