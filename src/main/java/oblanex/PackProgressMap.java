/*
 * Records a progress value for each pack name, starting each added pack at zero.
 */
package oblanex;

import java.util.HashMap;

public final class PackProgressMap {
    public final HashMap progress = new HashMap<>();

    public final synchronized void addPack(String packName) {
        // Adding a name that is already present resets its progress to 0.0.
        this.progress.put(packName, Double.valueOf(0.0d));
    }
}
