/*
 * Marks a request as rejected by attaching a business error to its ARTS header, creating the
 * header's response block when it is absent. Subclasses call updateARTSHeaderWithBusinessError,
 * which switches the message type to response, copies the message ID into the response's request
 * ID and stamps it with the current time. If no XML calendar can be built, it falls back to the
 * header's first DateTime entry. The DatatypeFactory is created on first use and kept in an
 * instance field, while the ObjectFactory has to be injected through its setter before any error
 * is recorded.
 */
package com.sap.ppengine.client.impl;

import com.sap.ppengine.client.dto.ARTSCommonHeaderType;
import com.sap.ppengine.client.dto.DescriptionCommonData;
import com.sap.ppengine.client.dto.MessageTypeCodeEnumeration;
import com.sap.ppengine.client.dto.ObjectFactory;
import com.sap.ppengine.client.dto.ResponseCommonData;
import com.sap.ppengine.client.dto.ResponseTypeCodeEnumeration;
import com.sap.ppengine.client.dto.SeverityCodeEnumeration;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractRequestProcessorImpl
{
    private static final Logger LOG = LoggerFactory.getLogger(AbstractRequestProcessorImpl.class);
    private ObjectFactory objectFactory;

    private DatatypeFactory dataTypeFactory;

    public ObjectFactory getObjectFactory()
    {
        return objectFactory;
    }

    public void setObjectFactory(ObjectFactory objectFactory)
    {
        this.objectFactory = objectFactory;
    }

    /**
     * An existing response is reused, so repeated calls on one header append further business
     * errors and set the code to rejected again. Request ID and timestamp are only filled when the
     * response is created here.
     */
    protected void updateARTSHeaderWithBusinessError(ARTSCommonHeaderType artsHeader, String errorID,
        String errorDescription)
    {
        artsHeader.setMessageType(MessageTypeCodeEnumeration.RESPONSE.value());
        ARTSCommonHeaderType.Response response = artsHeader.getResponse();
        if (response == null)
        {
            response = getObjectFactory().createARTSCommonHeaderTypeResponse();
            if (artsHeader.getMessageID() != null)
            {
                response.setRequestID(artsHeader.getMessageID().getValue());
            }
            try
            {
                XMLGregorianCalendar xmlGregCal = getXMLGregorianCalenderFromCurrentTime();
                response.setResponseTimestamp(xmlGregCal);
            }
            catch (DatatypeConfigurationException dce)
            {
                LOG.error("Creating XMLGregorianCalendar not possible", dce);
                // Reached only when the current time could not be converted; with no DateTime
                // entries in the header the response keeps no timestamp.
                if (artsHeader.getDateTime().size() > 0)
                {
                    XMLGregorianCalendar xmlGregCal =
                        artsHeader.getDateTime().get(0).getValue();
                    response.setResponseTimestamp(xmlGregCal);
                }
            }
        }

        response.setResponseCode(ResponseTypeCodeEnumeration.REJECTED.value());
        ResponseCommonData.BusinessError businessError = getObjectFactory().createResponseCommonDataBusinessError();
        businessError.setSeverity(SeverityCodeEnumeration.ERROR.value());
        businessError.setErrorID(errorID);
        DescriptionCommonData description = getObjectFactory().createDescriptionCommonData();
        description.setValue(errorDescription);
        businessError.setDescription(description);
        response.getBusinessError().add(businessError);
        artsHeader.setResponse(response);
        LOG.error("Incorrect request: Error ID={}, description={}", errorID, errorDescription);
    }


    /**
     * The GregorianCalendar uses the JVM's default time zone and locale, so the resulting XML
     * calendar carries that zone offset.
     */
    protected XMLGregorianCalendar getXMLGregorianCalenderFromCurrentTime()
        throws DatatypeConfigurationException
    {
        long currentTime = System.currentTimeMillis();
        GregorianCalendar gregCal = new GregorianCalendar();
        gregCal.setTimeInMillis(currentTime);
        return getDataTypeFactory().newXMLGregorianCalendar(gregCal);
    }

    private DatatypeFactory getDataTypeFactory()
        throws DatatypeConfigurationException
    {
        // Created once and reused; if creation throws, the field stays null and the next call
        // tries again.
        if (dataTypeFactory == null)
        {
            dataTypeFactory = DatatypeFactory.newInstance();
        }
        return dataTypeFactory;
    }

}
