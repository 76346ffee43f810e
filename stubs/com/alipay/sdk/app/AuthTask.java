// Stand-in for the Alipay SDK's AuthTask (a sign-in service, not served here): plays Alipay's side
// for one account (system property alipay.user_id), offline, answering from the authInfo it is given.
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * Answers at once with success for any authInfo carrying app_id and ignores isShowLoading,
     * whereas the real authV2 waits for the user to sign in.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> info = new HashMap<>();
        for (String pair : String.valueOf(authInfo).split("&")) {
            String[] keyAndValue = pair.split("=", 2);
            info.put(keyAndValue[0], keyAndValue.length > 1 ? keyAndValue[1] : "");
        }
        String appId = info.get("app_id");
        Map<String, String> result = new HashMap<>();
        if (appId == null || appId.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "authInfo has no app_id");
            result.put("result", "");
            return result;
        }
        String userId = System.getProperty("alipay.user_id", "2088000000000001");
        String openId = UUID.nameUUIDFromBytes((appId + "/" + userId).getBytes(StandardCharsets.UTF_8)).toString();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=\"true\"&result_code=\"200\"&app_id=\"" + appId
                + "\"&auth_code=\"" + UUID.randomUUID() + "\"&scope=\"" + info.getOrDefault("scope", "")
                + "\"&alipay_open_id=\"" + openId.replace("-", "") + "\"&user_id=\"" + userId + "\"");
        return result;
    }
}
