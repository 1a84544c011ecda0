/*
 * Holds one maintenance ticket's address as nine string fields behind plain getters and setters,
 * and is Serializable. getValue maps a field's agentDescription to one part. It walks
 * AddressTypes, compares the description with each constant's type string and returns the field
 * that constant names. tagValueState is stored, but getValue never returns it.
 */
package com.dranero.android.crs.model;

import com.dranero.android.crs.model.type.AddressTypes;

import java.io.Serializable;

/**
 * The address of a maintenance ticket. Each setter changes the shared instance in place, so every
 * holder sees the change; any field may be null.
 */
public class MaintenanceAddress implements Serializable {
    private String addressComplete;
    private String street;
    private String number;
    private String complement;
    private String neighborhood;
    private String city;
    private String state;
    private String zipCode;
    private String tagValueState;

    public MaintenanceAddress() {
    }

    /** The review screen builds the address from the cached address model, parts in this order. */
    public MaintenanceAddress(String street, String number, String neighborhood, String complement, String city,
            String state, String zipCode, String addressComplete) {
        // The parameters run neighborhood before complement, unlike the fields, so a caller that
        // passes them in field order swaps the two. tagValueState is left null here.
        this.street = street;
        this.number = number;
        this.neighborhood = neighborhood;
        this.complement = complement;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.addressComplete = addressComplete;
    }

    public String getAddressComplete() { return addressComplete; }
    public void setAddressComplete(String addressComplete) { this.addressComplete = addressComplete; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    /**
     * complement has no setter. It is set only through the eight-argument constructor and stays
     * null on an address built with the empty one.
     */
    public String getComplement() { return complement; }
    public String getNeighborhood() { return neighborhood; }
    public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public String getTagValueState() { return tagValueState; }
    public void setTagValueState(String tagValueState) { this.tagValueState = tagValueState; }

    /** The part of the address that a reference field's agentDescription names, or null. */
    public String getValue(String agentDescription) {
        // A linear scan in declaration order, so the first constant whose type equals
        // agentDescription decides the result. Example: if ADDRESS_CITY's type equals the
        // description, city is returned, whatever it holds.
        for (AddressTypes addressType : AddressTypes.values()) {
            if (addressType.getType().equals(agentDescription)) {
                switch (addressType) {
                    case ADDRESS_COMPLETE: return addressComplete;
                    case ADDRESS_STREET: return street;
                    case ADDRESS_NUMBER: return number;
                    case ADDRESS_COMPLEMENT: return complement;
                    case ADDRESS_NEIGHBOR: return neighborhood;
                    case ADDRESS_CITY: return city;
                    case ADDRESS_STATE: return state;
                    case ADDRESS_ZIP_CODE: return zipCode;
                }
            }
        }
        // Reached when no constant's type matches, or when a matching constant has no case above.
        // An unset part also comes back as null from its case, so callers cannot tell the two
        // results apart.
        return null;
    }
}
