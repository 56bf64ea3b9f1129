/*
 * Holds shared string constants: segment and field names looked up in IDoc data, and message
 * fragments for empty or non-positive values; the private constructor blocks instantiation.
 */
package com.sap.ppengine.idocinbound.common;

public final class IdocConstants {
    public static final String EDI_DC40 = "EDI_DC40";

    public static final String IDOC = "IDOC";

    public static final String DOCNUM = "DOCNUM";

    public static final String IS_EMPTY = "is empty";

    public static final String IDOCTYP = "IDOCTYP";

    public static final String LESS_EQUAL_ZERO = "is less or equal zero";

    private IdocConstants(){
    }
}
