/*
 * Copies flat extension fields from an IDoc segment map onto a JPA entity. mapExtension fetches
 * the list of extension segments stored under the given name and resolves the entity's metamodel
 * type once from its runtime class. It then hands each segment to mapSingleExtensionField, which
 * converts FLDVAL to the Java type of the attribute named by FLDNAME and sets it on the entity.
 */
package com.sap.ppengine.idocinbound.helper;

import com.sap.ppengine.dataaccess.common.util.impl.PersistenceServiceImpl;
import com.sap.ppengine.dataaccess.promotion.common.entities.AbstractEntityImpl;

import java.util.List;
import java.util.Map;

import javax.persistence.metamodel.EntityType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

/**
 * The flat extension segments in the Idoc have fields FLDNAME and FLDVAL that keep the name and value of an extension field. This Mapper extracts both and puts the
 * extension field into the given entity.
 */
public class ExtensionMapperImpl extends PersistenceServiceImpl implements ExtensionMapper {

    private static final String IDOCSEG_FLDVAL = "FLDVAL";

    private static final String IDOCSEG_FLDNAME = "FLDNAME";

    private static final Logger LOG = LoggerFactory.getLogger(ExtensionMapperImpl.class);

    private EntityTypeConversionHelper typeHelper;

    @Override
    public void mapExtension(String extensionSegName, Map<String, Object> iDocSeg, AbstractEntityImpl entity) {
        List<Map<String, Object>> extensionSegs = getTypeHelper().getList(iDocSeg, extensionSegName);
        // If there are no segments under that name, there is nothing to map and the metamodel
        // lookup is skipped.
        if (extensionSegs == null || extensionSegs.isEmpty()) {
            return;
        }
        EntityType<? extends AbstractEntityImpl> entityType = getEntityManager().getMetamodel().entity(
                entity.getClass());
        for (Map<String, Object> extensionSeg : extensionSegs) {
            mapSingleExtensionField(entity, entityType, extensionSeg);
        }
    }

    protected void mapSingleExtensionField(AbstractEntityImpl entity, EntityType<? extends AbstractEntityImpl> entityType, Map<String, Object> extensionSeg) {
        String fieldName = getTypeHelper().getString(extensionSeg, IDOCSEG_FLDNAME);
        try {
            // getAttribute throws IllegalArgumentException for a name the entity type does not
            // have, so an unknown FLDNAME lands in the catch below.
            Object value = getTypeHelper().get(extensionSeg, IDOCSEG_FLDVAL, entityType.getAttribute(fieldName).getJavaType());
            entity.set(fieldName, value);
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException raised in the try block is logged and that field is
            // skipped. The caller's loop still maps the remaining segments.
            LOG.warn("Field " + fieldName + " of segment " + extensionSeg + " not an attribute of entity " + entity + ", ignoring", e);
        }
    }

    public EntityTypeConversionHelper getTypeHelper() {
        return typeHelper;
    }

    @Required
    public void setTypeHelper(EntityTypeConversionHelper typeHelper) {
        this.typeHelper = typeHelper;
    }

}
