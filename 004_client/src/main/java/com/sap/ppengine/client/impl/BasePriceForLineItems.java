/*
 * Holds one base price result together with the line items it applies to, which is what
 * BasePriceReader returns. All fields are final and set once in a constructor. The item list
 * reference is stored as passed, so later changes made by the caller show through getItems.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.client.dto.LineItemDomainSpecific;

import java.math.BigDecimal;
import java.util.List;

public class BasePriceForLineItems
{
    private final List<LineItemDomainSpecific> items;

    private final BigDecimal price;

    private final int condSprUnit;

    private final String currency;

    private final BigDecimal scale;

    public BasePriceForLineItems(List<LineItemDomainSpecific> items, BigDecimal price, int condSprUnit, String currency,
        BigDecimal scale)
    {
        this.items = items;
        this.price = price;
        this.condSprUnit = condSprUnit;
        this.currency = currency;
        this.scale = scale;
    }


    /**
     * Defaults scale to one when the caller has no scale value.
     */
    public BasePriceForLineItems(List<LineItemDomainSpecific> items, BigDecimal price, int condSprUnit, String currency)
    {
        this(items, price, condSprUnit, currency, BigDecimal.ONE);
    }


    public List<LineItemDomainSpecific> getItems()
    {
        return items;
    }

    public BigDecimal getPrice()
    {
        return price;
    }

    public int getCondSprUnit()
    {
        return condSprUnit;
    }

    public String getCurrency()
    {
        return currency;
    }

    public BigDecimal getScale()
    {
        return scale;
    }
}
