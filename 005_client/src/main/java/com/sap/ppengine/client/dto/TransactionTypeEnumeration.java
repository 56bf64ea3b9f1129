package com.sap.ppengine.client.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TransactionTypeEnumeration.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TransactionTypeEnumeration">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SaleTransaction"/>
 *     &lt;enumeration value="ReturnTransaction"/>
 *     &lt;enumeration value="ExchangeTransaction"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TransactionTypeEnumeration", namespace = "http://www.sap.com/IXRetail/namespace/")
@XmlEnum
public enum TransactionTypeEnumeration {

    @XmlEnumValue("SaleTransaction")
    SALE_TRANSACTION("SaleTransaction"),
    @XmlEnumValue("ReturnTransaction")
    RETURN_TRANSACTION("ReturnTransaction"),
    @XmlEnumValue("ExchangeTransaction")
    EXCHANGE_TRANSACTION("ExchangeTransaction");
    private final String value;

    TransactionTypeEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static TransactionTypeEnumeration fromValue(String v) {
        for (TransactionTypeEnumeration c: TransactionTypeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
