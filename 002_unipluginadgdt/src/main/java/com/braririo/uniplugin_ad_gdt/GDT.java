/*
 * Bridges a Weex page to the shared RewardVideo instance on the UI thread: one call preloads an ad
 * and relays each result map, the other shows one by id.
 */
package com.braririo.uniplugin_ad_gdt;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class GDT extends WXSDKEngine.DestroyableModule {

    @JSMethod(uiThread = true)
    public void preloadRewardVideo(String appid, String posid, Boolean voice, final JSCallback callback) {
        RewardVideo.getInstance().preload(mWXSDKInstance.getContext(), appid, posid, voice, new GDTCallBack() {
            @Override
            public void call(Map<String, Object> map) {
                // The callback is kept alive so the JS side can receive more than one event from a
                // single preload.
                callback.invokeAndKeepAlive(map);
            }
        });
    }

    @JSMethod(uiThread = true)
    public void showRewardVideo(String vid, final JSCallback callback) {
        final boolean show = RewardVideo.getInstance().show(vid);
        // Reports success as code 1 and failure as code 0; this callback fires only once.
        callback.invoke(new HashMap<String, Object>() {{
            put("code", show ? 1 : 0);
        }});
    }

    @Override
    public void destroy() {

    }
}
