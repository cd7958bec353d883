// Stand-in for the AppsFlyer SDK's conversion listener (the served SDK fails under Robolectric: it
// needs referrer libraries that no registry serves).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> conversionData);

    void onAttributionFailure(String error);
}
