package com.sap.ppengine.core.module;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for moduleName complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="moduleName">
 *   &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="vendor" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moduleName")
public class ModuleName {

	/**
	 * The name.
	 */
	@XmlAttribute(name = "name")
	protected String	name;

	/**
	 * The vendor.
	 */
	@XmlAttribute(name = "vendor")
	protected String	vendor;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 *         
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *            
	 */
	public void setName(final String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the vendor property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 *         
	 */
	public String getVendor() {
		if (vendor == null) {
			return "sap";
		} else {
			return vendor;
		}
	}

	/**
	 * Sets the value of the vendor property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *            
	 */
	public void setVendor(final String value) {
		this.vendor = value;
	}

	/**
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getName() + "@" + getVendor();
	}

	/**
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ModuleName)) {
			return false;
		}
		ModuleName otherName = (ModuleName) obj;
		String modName = getName();
		String modVendor = getVendor();
		return (modName == otherName.getName() || (modName != null && modName.equals(otherName.getName())))
				&& (modVendor == otherName.getVendor() || modVendor.equals(otherName.getVendor()));
	}

	/**
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 41;
		if (getName() != null) {
			result += prime * getName().hashCode();
		}
		if (getVendor() != null) {
			result += prime * getVendor().hashCode();
		}
		return result;
	}
}
