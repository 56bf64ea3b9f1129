package com.sap.ppengine.api.plugin;

import com.sap.ppengine.client.BasePriceKeyTemplate;
import com.sap.ppengine.client.impl.InvalidNumberOfBasePricesException;
import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.baseprice.entities.BasePrice;

import java.util.List;

import org.springframework.plugin.core.Plugin;

/** Interface used to define the handling of non-unique BasePrice lookups in PP Engine.
 *  If there are multiple BasePrice entries for a BasePrice key template within the list
 *  of BasePrice entries, one needs to be selected by following custom rules.
 *
 */
public interface NonUniqueBasePriceHandling extends Plugin<String> {

    /** Handle the case that the list of BasePrice entries for a BasePrice key template contains
     *  multiple entries and return the one to be used for the processing of the pricing procedure.
     *  If the method returns null, then the same exceptions as without handling is returned.
     * @param basePrices - list of BasePrice entries for the key template to select from
     * @param context    - details about the current context, pricing procedure step and scale base key
     * @param template   - BasePrice key template for which the BasePrice lookup is done
     */
    BasePrice handleDeterminationBasePrice(List<BasePrice> basePrices, Context context, BasePriceKeyTemplate template)
            throws InvalidNumberOfBasePricesException;
}
