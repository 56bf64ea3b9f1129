package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BusinessErrorCommonData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessErrorCommonData", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "errorID",
    "description"
})
@XmlSeeAlso({
    ResponseCommonData.BusinessError.class
})
public class BusinessErrorCommonData {

    @XmlElement(name = "ErrorID", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String errorID;
    @XmlElement(name = "Description", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected DescriptionCommonData description;
    @XmlAttribute(name = "Severity")
    protected String severity;

    /**
     * Gets the value of the errorID property.
     * 
     */
    public String getErrorID() {
        return errorID;
    }

    /**
     * Sets the value of the errorID property.
     * 
     */
    public void setErrorID(String value) {
        this.errorID = value;
    }

    /**
     * Gets the value of the description property.
     * 
     */
    public DescriptionCommonData getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     */
    public void setDescription(DescriptionCommonData value) {
        this.description = value;
    }

    /**
     * Gets the value of the severity property.
     * 
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * Sets the value of the severity property.
     * 
     */
    public void setSeverity(String value) {
        this.severity = value;
    }

}
