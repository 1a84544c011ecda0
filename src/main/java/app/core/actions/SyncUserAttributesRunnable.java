/*
 * Rebuilds the user attribute map without the attributes whose key has type 1. It stores the
 * filtered map back in the container and sends it to a new updater.
 */
package app.core.actions;

import containers.AttributesContainer;
import helpers.UserAttributesUpdater;
import app.core3.UserAttributesHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes on all user attributes whose type is not 1.
 */
public final class SyncUserAttributesRunnable implements Runnable {

    @Override
    public final void run() {
        HashMap userAttributes = UserAttributesHelper.getAllUserAttributes();
        AttributesContainer userAttributesContainer = new AttributesContainer(userAttributes);
        HashMap<String, String> out = (HashMap) userAttributesContainer.attributes;
        HashMap<String, String> result = new HashMap<String, String>();
        // A null map yields an empty result, which is still sent to the updater.
        if (out != null) {
            for (Map.Entry<String, String> entry : out.entrySet()) {
                // Type is looked up per key: of keys a with type 1 and b with type 0, only b is
                // kept.
                if (UserAttributesHelper.getUserAttributeType(entry.getKey()) != 1) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        userAttributesContainer.attributes = result;
        new UserAttributesUpdater().update(result);
    }
}
