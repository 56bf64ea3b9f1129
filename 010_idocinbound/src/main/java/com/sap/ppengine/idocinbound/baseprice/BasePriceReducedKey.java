/*
 * Mutable key whose equality and hash depend only on item and unit of measure, so base prices that
 * differ in other respects fall together when used in hash maps or sets.
 */
package com.sap.ppengine.idocinbound.baseprice;

import java.util.Objects;

/**
 * Reduced key of a base price: item and unit of measure only.
 */
public class BasePriceReducedKey {

    private String item;
    private String uom;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * The instanceof test rejects null, and Objects.equals treats two null fields as equal, so two
     * keys with null item and uom are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BasePriceReducedKey)) {
            return false;
        }
        BasePriceReducedKey other = (BasePriceReducedKey) obj;
        return Objects.equals(item, other.item) && Objects.equals(uom, other.uom);
    }

    /**
     * The hash matches equals, but both fields have setters, so changing a key after putting it
     * into a hash collection makes it unfindable.
     */
    @Override
    public int hashCode() {
        return Objects.hash(item, uom);
    }
}
