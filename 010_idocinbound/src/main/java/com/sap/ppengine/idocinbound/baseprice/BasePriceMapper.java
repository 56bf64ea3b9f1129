package com.sap.ppengine.idocinbound.baseprice;

import com.sap.ppengine.dataaccess.baseprice.common.entities.BasePriceImpl;

import java.util.List;
import java.util.Map;

public interface BasePriceMapper {

    /**
     * Maps base price from the IDoc to the fact entity.
     * 
     * @param basePriceSegment
     *        map containing the nested data structure from IDOC message
     * @return a list of base prices
     */
    List<BasePriceImpl> mapBasePriceToEntity(Map<String, Object> basePriceSegment);

}
