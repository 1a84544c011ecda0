/*
 * The constructor fills a raw map with the three values and rejects only a null distance.
 * getArguments copies that map into a Bundle, which the navigation controller passes on with the
 * action id. OldGalriBexDetailsArgs.fromBundle on the destination parses the same keys back and
 * requires account and distance to be non-null. Getters, equals, hashCode and toString all read
 * the map, so two actions with the same three values are equal.
 */
package galribex.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.priratra.beesforce.R;
import com.priratra.ontap.datasource.account.model.AccountModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action that carries the visit id, account and visit distance to the old POC profile
 * details screen. Values sit in a raw map under the same keys OldGalriBexDetailsArgs reads back.
 */
public final class ActionGalriBexToOldDetails implements NavDirections {
    /**
     * Every instance the constructor returns holds all three keys, because a null distance throws
     * before the object is returned; the visit id and account entries may hold null values.
     */
    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_galriBexFragment_to_oldGalriBexDetailsFragment;
    }

    /**
     * Only the distance is checked here. A null visit id or account is stored as given, though
     * OldGalriBexDetailsArgs.fromBundle rejects a null account.
     */
    public ActionGalriBexToOldDetails(String visitIdExtra, AccountModel accountModelExtra, Float visitDistanceExtra) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("visitIdExtra", visitIdExtra);
        hashMap.put("accountModelExtra", accountModelExtra);
        // The visit id and account are already in the map here, but the throw discards the whole
        // object, so no half-filled action is ever returned.
        if (visitDistanceExtra != null) {
            hashMap.put("visitDistanceExtra", visitDistanceExtra);
            return;
        }
        throw new IllegalArgumentException("Argument \"visitDistanceExtra\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // A new Bundle is built on every call, so adding or removing entries in it does not touch
        // this action's map.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("visitIdExtra")) {
            // putString accepts null, so a null visit id is written as a null entry under the key
            // instead of being skipped.
            bundle.putString("visitIdExtra", (String) this.arguments.get("visitIdExtra"));
        }
        if (this.arguments.containsKey("accountModelExtra")) {
            Object accountModel = this.arguments.get("accountModelExtra");
            // The branch is chosen by the AccountModel class, not the instance. A null account
            // falls through to putParcelable, where Class.cast(null) returns null, so the key is
            // written with a null value. The exception is thrown only for a non-null account whose
            // class is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(AccountModel.class) && accountModel != null) {
                if (Serializable.class.isAssignableFrom(AccountModel.class)) {
                    bundle.putSerializable("accountModelExtra", (Serializable) Serializable.class.cast(accountModel));
                } else {
                    throw new UnsupportedOperationException(AccountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("accountModelExtra", (Parcelable) Parcelable.class.cast(accountModel));
            }
        }
        if (this.arguments.containsKey("visitDistanceExtra")) {
            Object visitDistance = this.arguments.get("visitDistanceExtra");
            // Float implements Serializable but not Parcelable, so a distance such as 12.5f is
            // written through putSerializable and read back with Bundle.get in
            // OldGalriBexDetailsArgs.
            if (!Parcelable.class.isAssignableFrom(Float.class) && visitDistance != null) {
                if (Serializable.class.isAssignableFrom(Float.class)) {
                    bundle.putSerializable("visitDistanceExtra", (Serializable) Serializable.class.cast(visitDistance));
                } else {
                    throw new UnsupportedOperationException(Float.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("visitDistanceExtra", (Parcelable) Parcelable.class.cast(visitDistance));
            }
        }
        return bundle;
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
        ActionGalriBexToOldDetails actionGalriBexToOldDetails = (ActionGalriBexToOldDetails) obj;
        // For each key, both presence and value must match. Two values match when both are null or
        // when equals() holds.
        if (this.arguments.containsKey("visitIdExtra") != actionGalriBexToOldDetails.arguments.containsKey("visitIdExtra")) {
            return false;
        }
        if (getVisitId() != null) {
            if (!getVisitId().equals(actionGalriBexToOldDetails.getVisitId())) {
                return false;
            }
        } else if (actionGalriBexToOldDetails.getVisitId() != null) {
            return false;
        }
        if (this.arguments.containsKey("accountModelExtra") != actionGalriBexToOldDetails.arguments.containsKey("accountModelExtra")) {
            return false;
        }
        if (getAccountModel() != null) {
            if (!getAccountModel().equals(actionGalriBexToOldDetails.getAccountModel())) {
                return false;
            }
        } else if (actionGalriBexToOldDetails.getAccountModel() != null) {
            return false;
        }
        if (this.arguments.containsKey("visitDistanceExtra") != actionGalriBexToOldDetails.arguments.containsKey("visitDistanceExtra")) {
            return false;
        }
        if (getVisitDistance() != null) {
            if (!getVisitDistance().equals(actionGalriBexToOldDetails.getVisitDistance())) {
                return false;
            }
        } else if (actionGalriBexToOldDetails.getVisitDistance() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the three values with 31 and adds the action id last. With all values null it
        // gives ((31 * 31) * 31) * 31 + actionId = 923521 + actionId, whereas
        // OldGalriBexDetailsArgs.hashCode adds no action id.
        return (((((((getVisitId() != null ? getVisitId().hashCode() : 0) + 31) * 31) + (getAccountModel() != null ? getAccountModel().hashCode() : 0)) * 31) + (getVisitDistance() != null ? getVisitDistance().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGalriBexFragmentToOldGalriBexDetailsFragment(actionId=" + getActionId() + "){visitIdExtra=" + getVisitId() + ", accountModelExtra=" + getAccountModel() + ", visitDistanceExtra=" + getVisitDistance() + "}";
    }
}
