/*
 * Takes one event map per call; RewardVideo passes every ad event through it.
 */
package com.braririo.uniplugin_ad_gdt;

import java.util.Map;

public interface GDTCallBack {
    void call(Map<String, Object> map);
}
