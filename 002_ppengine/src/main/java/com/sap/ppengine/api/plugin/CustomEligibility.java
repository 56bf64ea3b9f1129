package com.sap.ppengine.api.plugin;

import com.sap.ppengine.core.Context;
import com.sap.ppengine.dataaccess.promotion.entities.PriceDerivationRuleEligibility;
import com.sap.ppengine.dataaccess.promotion.entities.Promotion;

import java.util.Map;

import javax.persistence.Query;

import org.springframework.plugin.core.Plugin;

/**
 * Plugin to support a new custom eligibility for Custom Price Rules.
 * You need to export from the pluginPackage module your plugin
 * that implements this interface.
 *
 * This Plugin can be implemented with a filter annotationExpression name, which is amount the custom eligibility your implement.
 * After you have registered your plugin class to the spring context,
 * you need to add implementation interceptor as following in SpringBootAppApplication
 * @Bean(name = "interceptorCustomEligibility")  @Qualifier("interceptorCustomEligibility")
 * 	public PluginInterceptor interceptorCustomEligibility(CustomEligibility... eli) {
 *             return new PluginInterceptor(eli);
 *  }
 */
public interface CustomEligibility extends Plugin<String> {

	/** Query name in META-INF/sap-ov-extension-pricing-query.csv that is used
	 *  to find a single instance for this eligibility type, based on the custom fields segment stored in the eligibility (see parameter in method below).
	 *
	 *  @return Identifier of the query to be used to read instances of this eligibility type
	 */
	String queryNameForSingleFind();

	/**
	 * Method that checks whether a given custom eligibility has a corresponding entity. This makes sure that only
	 * a given list of records specified by the eligibility will be used.
	 * For example, this can be used when custom promotion type deriving from CustomEligiblity
	 * type for customer list assignment is created and only one customer list assignment record is allowed to be
	 * used, which is identified via a ID saved in the custom eligibility. Only if the customer assignment record identified
	 * by the ID exist, this method body will return a custom eligibility entity; otherwise it will just return null.
	 * By default, any given custom eligibility entity will be considered as having an own corresponding custom eligibility persistence.
	 * In this case it will just return null. Otherwise, you can override this method to provide a customized
	 * custom eligibility entity with values from the given parameters. If a null value is returned then
	 * this eligibility is filtered out because it references a record which is not existing anymore.
	 */
	default PriceDerivationRuleEligibility mapCustomEligibility(Context context, Promotion promo, Map<String, Object> promoRuleSegment, Map<String, Object> eligibilitySegment) {
		return null;
	}

	/** Type of eligibility that this plugin is for. The returned class is also used for determining
	 * which eligibilities this plugin is responsible for.
	 *
	 * @return Type of eligibility that this plugin is for
	 */
	Class<? extends PriceDerivationRuleEligibility> classForType();

	/** Sets the query parameters given based on the custom fields segment stored in the eligibility.
	 *
	 * @param context Current evaluation context the query will be executed for (e.g. business date)
	 * @param query   Query to be executed (get access to parameters)
	 * @param fields  Fields of the provided field stored in the eligibility
	 */
	void setQueryParameters(Context context, Query query, Object... fields);

}
