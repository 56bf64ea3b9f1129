/*
 * Creates a ModuleEnabledWebApplicationContext when the servlet context starts, binds it to that
 * servlet context, publishes it under the SAP_PPS_WEBAPPCONTEXT attribute and then refreshes it.
 * On shutdown it reads the same attribute back and closes whatever context is stored there.
 */
package com.sap.ppengine.core.spring.impl;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Special WebApp context loader, instantiating ModuleEnabledWebApplicationContext
 * rather than XmlWebApplicationContext as set up by the standard loader.
 *
 */
public class PPSWebAppContextLoaderListener implements ServletContextListener {
    
    public static final String SAP_PPS_WEBAPPCONTEXT = "SAP_PPS_WEBAPPCONTEXT";
    
    private static final Logger LOG = LoggerFactory.getLogger(PPSWebAppContextLoaderListener.class);

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        
        LOG.info("Creating PPS WebApp Context....");
        
        ModuleEnabledWebApplicationContext context = new ModuleEnabledWebApplicationContext();
        ServletContext servletContext = sce.getServletContext();
        
        // The servlet context must be set before refresh so that the web context can use it while
        // it loads.
        context.setServletContext(servletContext);
        
        // Stored before refresh, so other code holding the servlet context can find the context
        // under this key as soon as it is created.
        servletContext.setAttribute(SAP_PPS_WEBAPPCONTEXT, context);
        
        
        LOG.info("... done, now refreshing");
        context.refresh();
        
        
        LOG.info("PPS WebApp Context now ready to use");
        
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        
        
        ServletContext servletContext = sce.getServletContext();
        Object wac = servletContext.getAttribute(SAP_PPS_WEBAPPCONTEXT);
        
        // Closes only when the attribute holds a ConfigurableApplicationContext; an absent
        // attribute or a value of any other type is left alone.
        if (wac != null && wac instanceof ConfigurableApplicationContext) {
            ((ConfigurableApplicationContext) wac).close();
        }
    }

}
