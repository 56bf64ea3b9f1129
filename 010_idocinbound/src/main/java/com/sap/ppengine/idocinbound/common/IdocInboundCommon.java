/*
 * Declares an interface with no members, so it adds no methods to implementers.
 */
package com.sap.ppengine.idocinbound.common;

public interface IdocInboundCommon {

}
