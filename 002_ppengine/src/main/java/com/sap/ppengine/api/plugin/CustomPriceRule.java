package com.sap.ppengine.api.plugin;

import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRule;
import com.sap.ppengine.dataaccess.promotion.entities.Promotion;

import java.util.Map;

import org.springframework.plugin.core.Plugin;

/**
 * Plugin to support additional fields for custom Price Rules.
 * You need to export from the pluginPackage module your plugin
 * that implements this interface.
 * After you have registered your plugin class to the spring context,
 * you need to add implementation interceptor as following in SpringBootAppApplication
       @Bean(name = "interceptorCustomPriceRule")
       @Qualifier("interceptorCustomPriceRule")
       public PluginInterceptor interceptorCustomPriceRule(CustomPriceRule... eli) {
		    return new PluginInterceptor(eli);
	    }

 */
public interface CustomPriceRule extends Plugin<String> {

	/**
	 * Method that maps additional not standard fields for custom price rules
	 * with values from the given parameters. By default, if the fields were not otherwise adjusted
	 * by this method, then it will use the generic methods to determine which
	 * table and columns to use based on the context - business date,
	 * pricing procedure step and sub step, etc. If a null value is returned then
	 * this priceRule is filtered out because it references a record which is not existing anymore.
	 */
	default PriceDerivationRule mapCustomPriceRule(Context context, Promotion promo, Map<String, Object> priceRuleSegment) {
		// If no specific priceRule exists then just use the already set fields and leave is unchanged
		return null;
	}
}
