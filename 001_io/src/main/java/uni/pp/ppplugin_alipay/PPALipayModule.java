/*
 * Runs an Alipay authorization off the UI thread and returns the parsed result to the JavaScript
 * caller. login stores the calling Activity and callback, then auth runs the blocking
 * AuthTask.authV2 on a new thread and posts its result map to mHandler. handleMessage pulls fields
 * out of the map's "result" string and passes them to callback. curActivity and mycallback are
 * shared fields set by login before the thread starts, so a second login before the first finishes
 * makes both results go to the newer callback.
 */
package uni.pp.ppplugin_alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.Map;

public class PPALipayModule extends WXSDKEngine.DestroyableModule {
    private static final int SDK_AUTH_FLAG = 2;
    private Activity curActivity;

    /**
     * Set by each login and read by callback when the handler finishes parsing.
     */
    private JSCallback mycallback;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages tagged SDK_AUTH_FLAG by auth are handled; others are ignored.
            if (msg.what == SDK_AUTH_FLAG) {
                JSONObject jsonData = new JSONObject();
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                // Starts empty so the split below still works when the map has no "result" key:
                // "".split("&") gives one empty entry, which matches no prefix.
                String authResult = "";
                for (String key : result.keySet()) {
                    if (TextUtils.equals(key, "resultStatus")) {
                        jsonData.put("resultStatus", result.get(key));
                    } else if (TextUtils.equals(key, "result")) {
                        authResult = result.get(key);
                    }
                }

                // For example, auth_code="abc"&user_id="42" splits into two entries that fill
                // authCode and userId.
                String[] resultStrs = authResult.split("&");
                for (String resultStr : resultStrs) {
                    // Each entry is "name=value", e.g. auth_code="abc" gives "\"abc\"" from
                    // getValue and "abc" after removeQuotes.
                    if (resultStr.startsWith("alipay_open_id")) {
                        String alipayOpenId = getValue("alipay_open_id=", resultStr);
                        alipayOpenId = removeQuotes(alipayOpenId, true);
                        jsonData.put("alipayOpenId", alipayOpenId);
                    } else if (resultStr.startsWith("auth_code")) {
                        String authCode = getValue("auth_code=", resultStr);
                        authCode = removeQuotes(authCode, true);
                        jsonData.put("authCode", authCode);
                    } else if (resultStr.startsWith("result_code")) {
                        String resultCode = getValue("result_code=", resultStr);
                        resultCode = removeQuotes(resultCode, true);
                        jsonData.put("resultCode", resultCode);
                    } else if (resultStr.startsWith("user_id")) {
                        String userId = getValue("user_id=", resultStr);
                        userId = removeQuotes(userId, true);
                        jsonData.put("userId", userId);
                    }
                }
                // Code 200 is sent whatever resultStatus holds, so the caller must read
                // data.resultStatus to tell success from failure.
                callback(200, "登录完成", jsonData);
            }
        }
    };

    @JSMethod(uiThread = true)
    public void login(JSONObject args, JSCallback callback) {
        Context context = mWXSDKInstance.getContext();
        // If the context is not an Activity nothing starts and the callback is never invoked.
        if (context instanceof Activity) {
            this.curActivity = (Activity) context;
            this.mycallback = callback;
            String authInfo = args.getString("authInfo");
            auth(authInfo);
        }
    }

    /**
     * 在后台线程发起支付宝授权，结果交给 mHandler 处理
     */
    private void auth(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(curActivity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // sendMessage hands the map from the worker thread to the thread whose looper
                // mHandler was bound to.
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    private void callback(int code, String msg, JSONObject data) {
        JSONObject ret = new JSONObject();
        // The reply has the shape {code, data, msg}.
        ret.put("code", code);
        ret.put("data", data);
        ret.put("msg", msg);
        this.mycallback.invoke(ret);
    }

    /**
     * 去除字符串首尾的双引号
     *
     * @param remove 是否去除
     */
    private String removeQuotes(String strData, boolean remove) {
        // For example, "\"abc\"" becomes "abc", while a lone "\"" becomes "" after the first step
        // and is not trimmed again.
        if (remove && !TextUtils.isEmpty(strData)) {
            if (strData.startsWith("\"")) {
                strData = strData.replaceFirst("\"", "");
            }
            if (strData.endsWith("\"")) {
                strData = strData.substring(0, strData.length() - 1);
            }
        }
        return strData;
    }

    /**
     * 从响应结果中提取 key 对应值
     */
    private String getValue(String key, String keyAndValue) {
        // Drops the first key.length() characters and does not check that keyAndValue starts with
        // key, so callers test the prefix first.
        return keyAndValue.substring(key.length(), keyAndValue.length());
    }

    @Override
    public void destroy() {

    }
}
