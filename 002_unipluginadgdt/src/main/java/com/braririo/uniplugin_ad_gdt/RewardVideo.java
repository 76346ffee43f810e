/*
 * Keeps one process-wide registry of reward video ads, keyed by a random id made per preload. Each
 * SDK listener event becomes a map holding that id and the event name, and is passed to the
 * caller's callback. preload must come first: it registers the ad and starts loading. show plays
 * an ad only after onADLoad has marked its id as loaded, and refuses it once it has been shown.
 * Nothing here removes entries from ads or loaded, so both only grow.
 */
package com.braririo.uniplugin_ad_gdt;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 激励视频：每次预加载有自己的 vid，广告按 vid 保存，事件带着 vid 交给回调
 */
public class RewardVideo {
    /**
     * One shared instance, so an ad preloaded in one call can be shown by id in a later one.
     */
    private static final RewardVideo instance = new RewardVideo();
    private final Map<String, RewardVideoAD> ads = new HashMap<>();
    /**
     * Ids whose ad reported onADLoad; an id in ads but not here is still loading or failed.
     */
    private final Set<String> loaded = new HashSet<>();

    public static RewardVideo getInstance() {
        return instance;
    }

    public void preload(Context context, String appid, String posid, Boolean voice, final GDTCallBack callBack) {
        // A fresh random UUID per call, so preloading the same posid twice gives two separate
        // entries.
        final String vid = UUID.randomUUID().toString();
        RewardVideoAD ad = new RewardVideoAD(context, appid, posid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Marked before the callback runs, so a show issued from inside the onADLoad
                // callback already finds the id loaded.
                loaded.add(vid);
                callBack.call(event("onADLoad"));
            }

            @Override
            public void onVideoCached() {
                callBack.call(event("onVideoCached"));
            }

            @Override
            public void onADShow() {
                callBack.call(event("onADShow"));
            }

            @Override
            public void onADExpose() {
                callBack.call(event("onADExpose"));
            }

            @Override
            public void onReward() {
                callBack.call(event("onReward"));
            }

            @Override
            public void onVideoComplete() {
                callBack.call(event("onVideoComplete"));
            }

            @Override
            public void onADClose() {
                callBack.call(event("onADClose"));
            }

            @Override
            public void onError(AdError error) {
                // Adds the SDK's int error code and message to the usual vid and event keys.
                Map<String, Object> map = event("onError");
                map.put("code", error.getErrorCode());
                map.put("msg", error.getErrorMsg());
                callBack.call(map);
            }

            // A new mutable map each time, so onError can add keys without affecting other events.
            private Map<String, Object> event(String name) {
                Map<String, Object> map = new HashMap<>();
                map.put("vid", vid);
                map.put("event", name);
                return map;
            }
        }, voice);
        // Stored before loadAD, so a callback that calls show during loading finds the ad.
        ads.put(vid, ad);
        ad.loadAD();
    }

    /**
     * 播放 vid 对应的广告；未加载、加载失败或已播放过时返回 false
     */
    public boolean show(String vid) {
        RewardVideoAD ad = ads.get(vid);
        // A failed id stays in ads but never reaches loaded, so it fails this test on every later
        // call.
        if (ad == null || !loaded.contains(vid) || ad.hasShown()) {
            return false;
        }
        ad.showAD();
        return true;
    }
}
