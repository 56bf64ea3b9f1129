/*
 * Spring initializer that appends one configured property source to a context's environment before
 * that context is used. The order value it reports via Ordered decides when it runs relative to
 * other initializers.
 */
package com.sap.ppengine.core.spring.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.Ordered;
import org.springframework.core.env.PropertySource;

public class PropertySourceAdderImpl
    implements ApplicationContextInitializer<ConfigurableApplicationContext>, Ordered
{
    
    private static final Logger LOG = LoggerFactory.getLogger(PropertySourceAdderImpl.class);

    private PropertySource<?> propertySource;

    /**
     * Defaults to 0 unless setOrder is called.
     */
    private int order;

    @Override
    public void initialize(ConfigurableApplicationContext context) {
        PropertySource<?> source = getPropertySource();
        // With no property source configured, the initializer leaves the environment unchanged.
        if (source != null) {
            LOG.debug("Adding property source {} to context {}", source, context);
            // addLast gives this source the lowest precedence, so a property defined in any
            // existing source wins over the same property here.
            context.getEnvironment().getPropertySources().addLast(getPropertySource());
        }
    }

    @Required
    public PropertySource getPropertySource() {
        return this.propertySource;
    }

    public void setPropertySource(PropertySource<?> propertySource) {
        this.propertySource = propertySource;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

}
