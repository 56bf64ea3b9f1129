/*
 * Turns an error message from the messaging flow into an ErrorMessage whose payload is a new
 * Exception with a readable text and whose headers carry an http_statusCode. The choice rests only
 * on the direct cause of a Throwable payload. Bad IDoc content gives 400 and an optimistic locking
 * failure gives 409. A transaction failure or anything else stays at 500, each with its own text.
 * Failures during the conversion are logged and swallowed, so a response is still built with the
 * defaults.
 */
package com.sap.ppengine.idocinbound.helper;

import com.sap.ppengine.idocinbound.exceptions.IllegalIdocContentException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.ErrorMessage;
import org.springframework.orm.jpa.JpaOptimisticLockingFailureException;
import org.springframework.transaction.TransactionSystemException;

public class ExceptionConverterImpl {
    private static final String GENERAL_ERROR = "General Error";

    private static final Logger LOG = LoggerFactory.getLogger(ExceptionConverterImpl.class);

    public Message<Throwable> createErrorResponse(Message<?> m) {
        Map<String,Object> headers = new HashMap<>();
        String errorMessage = GENERAL_ERROR;
        // Defaults used when no known cause matches or when the conversion itself fails.
        int statusCode = 500;

        // Message headers cannot be changed, so they are copied into a mutable map. The status
        // header added later replaces any existing http_statusCode.
        headers.putAll(m.getHeaders());

        try {
            Object payload = m.getPayload();
            if (payload instanceof Throwable) {
                // the generic Exception was caught
                Throwable throwable = (Throwable) payload;
                // Only the immediate cause is checked. A known exception wrapped more than one
                // level deep, or thrown as the payload itself, falls into the generic branch.
                Throwable cause = throwable.getCause();
                if (cause instanceof IllegalIdocContentException) {
                    statusCode = 400;
                     IllegalIdocContentException exc = (IllegalIdocContentException) throwable.getCause();
                     errorMessage = "IDoc content not correct - Field/Table: " + exc.getFieldName() + ", Value: " +
                             exc.getFieldValue();
                     LOG.error(errorMessage);
                     LOG.error("Illegal IDoc Content leads to Status 400", exc);
                } else if (cause instanceof JpaOptimisticLockingFailureException) {
                    statusCode = 409;
                    errorMessage = "Could not save iDoc content because it has changed on the Db in the meantime";
                    LOG.error("Concurrent updates to the same data", cause);
                } else if (cause instanceof TransactionSystemException) {
                    // The status code stays 500 here; only the text changes.
                    errorMessage = "Could not post IDoc content on data base";
                    LOG.error("IDoc could not be posted to the data base", cause);
                } else {
                    LOG.error("Caught unexpected throwable {}", throwable.getClass());
                    LOG.error("Throwable content", throwable);
                }
            } else {
                LOG.error("Caught unexpected error message with type {}", payload.getClass());
                LOG.error("Payload", payload);
            }
        } catch (Exception t) {
            LOG.error("Exception {} occured during exception conversion", t.getClass());
            LOG.error("Exception content:", t);
        }

        headers.put("http_statusCode", statusCode);
        return new ErrorMessage(new Exception(errorMessage), headers);

    }
}
