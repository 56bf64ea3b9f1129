package com.sap.ppengine.client.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for ARTSCommonHeaderType complex type: common header that applies to all ARTS business processes.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ARTSCommonHeaderType", namespace = "http://www.sap.com/IXRetail/namespace/", propOrder = {
    "messageID",
    "dateTime",
    "response",
    "businessUnit",
    "masterDataSourceSystemID",
    "requestedLanguage",
    "requestedMultiLanguage"
})
public class ARTSCommonHeaderType {

    @XmlElement(name = "MessageID", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected ARTSCommonHeaderType.MessageID messageID;
    @XmlElement(name = "DateTime", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<ARTSCommonHeaderType.DateTime> dateTime;
    @XmlElement(name = "Response", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected ARTSCommonHeaderType.Response response;
    @XmlElement(name = "BusinessUnit", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<BusinessUnitCommonData> businessUnit;
    @XmlElement(name = "MasterDataSourceSystemID", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String masterDataSourceSystemID;
    @XmlElement(name = "RequestedLanguage", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected String requestedLanguage;
    @XmlElement(name = "RequestedMultiLanguage", namespace = "http://www.sap.com/IXRetail/namespace/")
    protected List<String> requestedMultiLanguage;
    @XmlAttribute(name = "ActionCode")
    protected String actionCode;
    @XmlAttribute(name = "MessageType")
    protected String messageType;

    /**
     * Gets the value of the messageID property.
     * 
     */
    public ARTSCommonHeaderType.MessageID getMessageID() {
        return messageID;
    }

    /**
     * Sets the value of the messageID property.
     * 
     */
    public void setMessageID(ARTSCommonHeaderType.MessageID value) {
        this.messageID = value;
    }

    /**
     * Gets the value of the dateTime property (live list, therefore no setter).
     * 
     */
    public List<ARTSCommonHeaderType.DateTime> getDateTime() {
        if (dateTime == null) {
            dateTime = new ArrayList<ARTSCommonHeaderType.DateTime>();
        }
        return this.dateTime;
    }

    /**
     * Gets the value of the response property.
     * 
     */
    public ARTSCommonHeaderType.Response getResponse() {
        return response;
    }

    /**
     * Sets the value of the response property.
     * 
     */
    public void setResponse(ARTSCommonHeaderType.Response value) {
        this.response = value;
    }

    /**
     * Gets the value of the businessUnit property (live list, therefore no setter).
     * 
     */
    public List<BusinessUnitCommonData> getBusinessUnit() {
        if (businessUnit == null) {
            businessUnit = new ArrayList<BusinessUnitCommonData>();
        }
        return this.businessUnit;
    }

    /**
     * Gets the value of the masterDataSourceSystemID property.
     * 
     */
    public String getMasterDataSourceSystemID() {
        return masterDataSourceSystemID;
    }

    /**
     * Sets the value of the masterDataSourceSystemID property.
     * 
     */
    public void setMasterDataSourceSystemID(String value) {
        this.masterDataSourceSystemID = value;
    }

    /**
     * Gets the value of the requestedLanguage property.
     * 
     */
    public String getRequestedLanguage() {
        return requestedLanguage;
    }

    /**
     * Sets the value of the requestedLanguage property.
     * 
     */
    public void setRequestedLanguage(String value) {
        this.requestedLanguage = value;
    }

    /**
     * Gets the value of the requestedMultiLanguage property (live list, therefore no setter).
     * 
     */
    public List<String> getRequestedMultiLanguage() {
        if (requestedMultiLanguage == null) {
            requestedMultiLanguage = new ArrayList<String>();
        }
        return this.requestedMultiLanguage;
    }

    /**
     * Gets the value of the actionCode property.
     * 
     */
    public String getActionCode() {
        return actionCode;
    }

    /**
     * Sets the value of the actionCode property.
     * 
     */
    public void setActionCode(String value) {
        this.actionCode = value;
    }

    /**
     * Gets the value of the messageType property.
     * 
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * Sets the value of the messageType property.
     * 
     */
    public void setMessageType(String value) {
        this.messageType = value;
    }


    /**
     * <p>Java class for anonymous complex type: date and time of the message (extension of DateTimeCommonData).
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DateTime
        extends DateTimeCommonData
    {


    }


    /**
     * <p>Java class for anonymous complex type: ID of the message (string simple content).
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class MessageID {

        @XmlValue
        protected String value;

        /**
         * Gets the value of the value property.
         * 
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type: response information (extension of ResponseCommonData).
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Response
        extends ResponseCommonData
    {


    }

}
