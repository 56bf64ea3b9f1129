/*
 * Contract for handling one inbound Spring message and returning a String result.
 */
package com.sap.ppengine.idocinbound.promotion;

import org.springframework.messaging.support.GenericMessage;

public interface PromoInboundProcessor {

    String process(GenericMessage<Object> genericMessage);

}
