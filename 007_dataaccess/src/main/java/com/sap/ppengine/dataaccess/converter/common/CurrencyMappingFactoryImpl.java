/*
 * Builds a fresh map from each code key to a CurrencyWithScale that holds the mapped code,
 * combining the two injected maps. Both setters must be called before create, which walks the code
 * map and looks up each key's decimal count in the decimals map. Because every call builds a new
 * HashMap, callers can change the result without affecting later calls.
 */
package com.sap.ppengine.dataaccess.converter.common;

import com.sap.ppengine.dataaccess.promotion.common.entities.CurrencyWithScale;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Factory-like class that creates a new currency code map with each invocation of 'create'.</p>
 */
public class CurrencyMappingFactoryImpl {

	private Map<String, String> currencyCodes;
	private Map<String, Integer> currencyDecimals;

	public Map<String, String> getCurrencyCodes() {
		return currencyCodes;
	}

	public void setCurrencyCodes(Map<String, String> currencyCodes) {
		this.currencyCodes = currencyCodes;
	}

	public Map<String, Integer> getCurrencyDecimals() {
		return currencyDecimals;
	}

	public void setCurrencyDecimals(Map<String, Integer> currencyDecimals) {
		this.currencyDecimals = currencyDecimals;
	}

	public Map<String, CurrencyWithScale> create() {
		Map<String, CurrencyWithScale> codeMap = new  HashMap<>();
		BigDecimal hundred = BigDecimal.valueOf(100);
		for(Map.Entry<String, String> entry: currencyCodes.entrySet()){
			String sapCode = entry.getKey();
			Integer decimals = currencyDecimals.get(sapCode);
			CurrencyWithScale currencyWithScale;
			
			// Only add scale factor for values != 2.
			if(decimals != null && !decimals.equals(2)){
				// The factor is 100 divided by ten to the decimal count: 0 decimals gives 100 and
				// 3 decimals gives 0.1. A missing count, or exactly 2, uses the constructor
				// without a factor.
				currencyWithScale = new CurrencyWithScale(entry.getValue(), hundred.divide(BigDecimal.TEN.pow(decimals.intValue())));
			}else{
				currencyWithScale = new CurrencyWithScale(entry.getValue());
			}
			codeMap.put(sapCode, currencyWithScale);
		}
		
		return codeMap;
	}
}
