/*
 * Rebuilds the three values that ActionGalriBexToOldDetails wrote into a Bundle and holds them in
 * a raw map that the getters read. fromBundle checks keys in a fixed order: visit id, then
 * account, then distance. It throws on the first key that is missing or, for account and distance,
 * holds null. equals and hashCode compare by these values, and the no-argument constructor leaves
 * the map empty, so all its getters return null.
 */
package galribex.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.priratra.ontap.datasource.account.model.AccountModel;

import java.io.Serializable;
import java.util.HashMap;

public final class OldGalriBexDetailsArgs implements NavArgs {
    /**
     * The map is either empty, from the no-argument constructor, or holds all three keys after
     * fromBundle succeeds; no partly filled instance is returned.
     */
    public final HashMap arguments = new HashMap();

    public OldGalriBexDetailsArgs() {
    }

    public static OldGalriBexDetailsArgs fromBundle(Bundle bundle) {
        OldGalriBexDetailsArgs oldGalriBexDetailsArgs = new OldGalriBexDetailsArgs();
        // Setting the class loader first lets the Bundle unmarshal an AccountModel stored as
        // Parcelable or Serializable using this app's classes.
        bundle.setClassLoader(OldGalriBexDetailsArgs.class.getClassLoader());
        if (bundle.containsKey("visitIdExtra")) {
            // A visit id that is present but null is accepted and stored as null; only a missing
            // key throws, at the outermost throw.
            oldGalriBexDetailsArgs.arguments.put("visitIdExtra", bundle.getString("visitIdExtra"));
            if (bundle.containsKey("accountModelExtra")) {
                // This class check passes when AccountModel is Parcelable or Serializable. The
                // value is then read with Bundle.get and cast, so a different type under the key
                // throws ClassCastException.
                if (Parcelable.class.isAssignableFrom(AccountModel.class) || Serializable.class.isAssignableFrom(AccountModel.class)) {
                    AccountModel accountModel = (AccountModel) bundle.get("accountModelExtra");
                    if (accountModel != null) {
                        oldGalriBexDetailsArgs.arguments.put("accountModelExtra", accountModel);
                        if (bundle.containsKey("visitDistanceExtra")) {
                            // Float is Serializable, so this check always passes and the value
                            // written by putSerializable comes back as a Float. A stored null
                            // throws, while 0.0f is accepted.
                            if (Parcelable.class.isAssignableFrom(Float.class) || Serializable.class.isAssignableFrom(Float.class)) {
                                Float f = (Float) bundle.get("visitDistanceExtra");
                                if (f != null) {
                                    oldGalriBexDetailsArgs.arguments.put("visitDistanceExtra", f);
                                    return oldGalriBexDetailsArgs;
                                }
                                throw new IllegalArgumentException("Argument \"visitDistanceExtra\" is marked as non-null but was passed a null value.");
                            }
                            throw new UnsupportedOperationException(Float.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                        throw new IllegalArgumentException("Required argument \"visitDistanceExtra\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"accountModelExtra\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(AccountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            throw new IllegalArgumentException("Required argument \"accountModelExtra\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"visitIdExtra\" is missing and does not have an android:defaultValue");
    }

    public String getVisitId() {
        return (String) this.arguments.get("visitIdExtra");
    }

    public AccountModel getAccountModel() {
        return (AccountModel) this.arguments.get("accountModelExtra");
    }

    public Float getVisitDistance() {
        return (Float) this.arguments.get("visitDistanceExtra");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OldGalriBexDetailsArgs oldGalriBexDetailsArgs = (OldGalriBexDetailsArgs) obj;
        // As in the action class, each key's presence and value must match, so an empty instance
        // equals only another empty one.
        if (this.arguments.containsKey("visitIdExtra") != oldGalriBexDetailsArgs.arguments.containsKey("visitIdExtra")) {
            return false;
        }
        if (getVisitId() != null) {
            if (!getVisitId().equals(oldGalriBexDetailsArgs.getVisitId())) {
                return false;
            }
        } else if (oldGalriBexDetailsArgs.getVisitId() != null) {
            return false;
        }
        if (this.arguments.containsKey("accountModelExtra") != oldGalriBexDetailsArgs.arguments.containsKey("accountModelExtra")) {
            return false;
        }
        if (getAccountModel() != null) {
            if (!getAccountModel().equals(oldGalriBexDetailsArgs.getAccountModel())) {
                return false;
            }
        } else if (oldGalriBexDetailsArgs.getAccountModel() != null) {
            return false;
        }
        if (this.arguments.containsKey("visitDistanceExtra") != oldGalriBexDetailsArgs.arguments.containsKey("visitDistanceExtra")) {
            return false;
        }
        if (getVisitDistance() != null) {
            if (!getVisitDistance().equals(oldGalriBexDetailsArgs.getVisitDistance())) {
                return false;
            }
        } else if (oldGalriBexDetailsArgs.getVisitDistance() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With all values null, as after the no-argument constructor, this gives (0 + 31) * 31 *
        // 31 = 29791; unlike the action class, no action id is added.
        return (((((getVisitId() != null ? getVisitId().hashCode() : 0) + 31) * 31) + (getAccountModel() != null ? getAccountModel().hashCode() : 0)) * 31) + (getVisitDistance() != null ? getVisitDistance().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OldGalriBexDetailsFragmentArgs{visitIdExtra=" + getVisitId() + ", accountModelExtra=" + getAccountModel() + ", visitDistanceExtra=" + getVisitDistance() + "}";
    }
}
