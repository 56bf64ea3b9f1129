package com.sap.ppengine.api.plugin;

import com.sap.ppengine.api.NonFilterPlugin;
import com.sap.ppengine.core.Context;

public interface FeatureCheck extends NonFilterPlugin {

    /** Interface definition for feature call for pricing procedure if MDS tool is enabled or disabled. */
    boolean isMerchandiseSetEnabled(Context context);

    /** Interface definition for feature call whether rebates with amount zero are allowed. */
    boolean isAllowZeroRebateEnabled(Context context);
}
