package com.sap.ppengine.core.impl;

import com.sap.ppengine.core.Context;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * ByBeanNameContextInitializerImpl can be used to get value (resolve it) from Spring context by beanName.
 * Specify params so that name of the bean will be found as 'value' in params map:<br>
 * 
 * {@code
<bean id="someBean" class="com.sap.ppengine.core.impl.ByBeanNameContextInitializerImpl">
		<property name="beanName" value="someName"/>
		<property name="paramName" value="someName"/>
	</bean>
}
 * <br>
 * valueDefinition:<br>
 * {@code 
	 <bean id="someName" class="java.lang.String">
 		<property name="value" value="${system.user.timezone}"/>
 	</bean>
}
 * <br>
 *  This will result in following values in params map:<br>
 * {@code
 *    [someName, <beanInstanceMatchingTo >someName<]
 * }
 *
 * <br/>
 * Should be used to retrieve runtime properties like user TimeZone.
 */
public class ByBeanNameContextInitializerImpl extends AbstractContextInitializer implements ApplicationContextAware {
	private String paramName;
	private String beanName;
	private ApplicationContext applicationContext;

	@Override
	public void initialize(final Context context) {
		context.setParameter(getParamName(), getApplicationContext().getBean(getBeanName()));
	}

	protected BeanFactory getApplicationContext() {
		return applicationContext;
	}

	public String getBeanName() {
		return beanName;
	}

	@Required
	public void setBeanName(final String beanName) {
		this.beanName = beanName;
	}

	@Override
	public void setApplicationContext(final ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	public String getParamName() {
		return paramName;
	}

	@Required
	public void setParamName(final String paramName) {
		this.paramName = paramName;
	}
}
