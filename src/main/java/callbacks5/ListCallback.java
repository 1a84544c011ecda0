/*
 * Callback that receives a loaded list together with the database query latency.
 */
package callbacks5;

import oblanex.QueryLatency;

import java.util.ArrayList;

public interface ListCallback {

    void onLoaded(final ArrayList items, QueryLatency dbQueryLatency);

}
