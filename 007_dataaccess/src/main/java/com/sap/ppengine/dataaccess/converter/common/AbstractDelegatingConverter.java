package com.sap.ppengine.dataaccess.converter.common;

import com.sap.ppengine.core.spring.impl.ApplicationContextProviderImpl;

import javax.persistence.AttributeConverter;

import org.slf4j.Logger;

/**
 * <p>Child classes are instantiated by the JPA implementation through a parameter-less constructor, not by the Spring IoC container.</p>
 * <p>The actual conversion is delegated to an {@link AttributeConverter} Spring bean, which is looked up lazily by name through a new
 * {@link ApplicationContextProviderImpl} instance.</p>
 *
 * @param <E> Entity type for which to transparently convert.
 * @param <D> Database type to which to transparently convert to.
 */
public abstract class AbstractDelegatingConverter<E, D> implements AttributeConverter<E, D>
{
	private final String beanName;
	protected AttributeConverter<E, D> converter;
	
	/**
	 * @param beanName Bean name of {@link AttributeConverter} to use which must implement the interface with both type names substituted the same.
	 */
	protected AbstractDelegatingConverter(String beanName) {
		this.beanName = beanName;
	}
	
	/**
	 * Lazy init converter.
	 */
	protected AttributeConverter<E, D> getConverter() {
		if(converter == null)
			converter = (AttributeConverter<E, D>)(new ApplicationContextProviderImpl().getContext()).getBean(beanName, AttributeConverter.class);
		return converter;
	}

	@Override
	public D convertToDatabaseColumn(E attribute) {
		return getConverter().convertToDatabaseColumn(attribute);
	}

	@Override
	public E convertToEntityAttribute(D dbData) {
		return getConverter().convertToEntityAttribute(dbData);
	}
	
	/**
	 * @return Logger for child type.
	 */
	protected abstract Logger getLogger();

}
