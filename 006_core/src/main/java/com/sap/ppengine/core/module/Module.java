package com.sap.ppengine.core.module;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The module description.
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="moduleName"/>
 *         &lt;element name="dependencies" type="dependencies" minOccurs="0"/>
 *         &lt;element name="resource" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"name",
		"dependencies",
		"resource"
})
@XmlRootElement(name = "module")
public class Module {

	/**
	 * The name.
	 */
	@XmlElement(required = true)
	protected ModuleName	name;

	/**
	 * The dependencies.
	 */
	protected Dependencies	dependencies;
	
	/**
	 * The resource.
	 * 
	 */
	@XmlSchemaType(name = "anySimpleType")
	protected Object	resource;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link ModuleName }
	 *         
	 */
	public ModuleName getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ModuleName }
	 *            
	 */
	public void setName(final ModuleName value) {
		this.name = value;
	}

	/**
	 * Gets the value of the dependencies property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link Dependencies }
	 *         
	 */
	public Dependencies getDependencies() {
		return dependencies;
	}

	/**
	 * Sets the value of the dependencies property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Dependencies }
	 *            
	 */
	public void setDependencies(final Dependencies value) {
		this.dependencies = value;
	}

	/**
	 * Gets the value of the resource property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link Object }
	 *         
	 */
	public Object getResource() {
		return resource;
	}

	/**
	 * Sets the value of the resource property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Object }
	 *            
	 */
	public void setResource(final Object value) {
		this.resource = value;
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
		if (!(obj instanceof Module)) {
			return false;
		}
		Module otherModule = (Module) obj;
		ModuleName myName = getName();
		ModuleName otherName = otherModule.getName();
		return (myName == otherName || (myName != null && myName.equals(otherName)));
	}

	/**
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		ModuleName moduleName = getName();
		return (moduleName != null ? moduleName.hashCode() : 771);
	}

	/**
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return (getName() == null ? super.toString() : getName().toString());
	}
}
