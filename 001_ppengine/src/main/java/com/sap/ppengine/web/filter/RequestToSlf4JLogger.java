/*
 * Sends Spring's before-request and after-request messages to SLF4J at trace level.
 */
package com.sap.ppengine.web.filter;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.filter.AbstractRequestLoggingFilter;

public class RequestToSlf4JLogger extends AbstractRequestLoggingFilter
{

   private static final Logger LOG = LoggerFactory.getLogger(RequestToSlf4JLogger.class);

   @Override
   protected boolean shouldLog(HttpServletRequest request)
   {
      // When trace is off, the filter skips both callbacks and does not build the messages at all.
      return LOG.isTraceEnabled();
   }

   @Override
   protected void beforeRequest(HttpServletRequest request, String message)
   {
      LOG.trace(message);
   }

   @Override
   protected void afterRequest(HttpServletRequest request, String message)
   {
      LOG.trace(message);
   }
}
