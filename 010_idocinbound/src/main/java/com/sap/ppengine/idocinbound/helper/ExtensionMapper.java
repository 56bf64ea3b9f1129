/*
 * Declares one method that receives an extension segment's name, its field map and an entity to
 * map it onto.
 */
package com.sap.ppengine.idocinbound.helper;

import com.sap.ppengine.dataaccess.promotion.common.entities.AbstractEntityImpl;

import java.util.Map;

public interface ExtensionMapper {

    void mapExtension(String extensionSegName, Map<String, Object> iDocSeg, AbstractEntityImpl entity);

}
