/*
 * Drives RewardVideo through the GDT module on a host-made WXSDKInstance, with ad events delivered
 * from the main looper. Results of showRewardVideo are compared as JSON text: {"code":1} when
 * played and {"code":0} when refused. Event maps are read by key and turned into strings.
 */
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.braririo.uniplugin_ad_gdt.GDT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GDTTest {
    private final GDT gdt = HostExample.host(new GDT());

    /**
     * Serialises the first callback value, so the check also fixes its exact key set.
     */
    private String show(String vid) {
        HostExample.Calls shown = new HostExample.Calls();
        gdt.showRewardVideo(vid, shown);
        return JSON.toJSONString(shown.got.get(0));
    }

    /**
     * String.valueOf makes an int error code comparable as text, for example 4001 becomes "4001".
     */
    private static String event(HostExample.Calls events, int i, String key) {
        return String.valueOf(((Map<?, ?>) events.got.get(i)).get(key));
    }

    @Test
    public void preloadedVideoShowsOnce() throws InterruptedException {
        HostExample.Calls events = new HostExample.Calls();
        gdt.preloadRewardVideo("1101", "900", true, events);
        // Waits for onADLoad and onVideoCached, which one load posts together.
        events.await(2);
        String vid = event(events, 0, "vid");
        assertEquals("{\"code\":1}", show(vid));
        // Seven events in all: the two load events plus the five that one show posts.
        events.await(7);
        String[] names = {"onADLoad", "onVideoCached", "onADShow", "onADExpose", "onVideoComplete", "onReward", "onADClose"};
        assertEquals(names.length, events.got.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], event(events, i, "event"));
            assertEquals(vid, event(events, i, "vid"));
        }
        // A second show of the same id is refused because the ad has now been shown.
        assertEquals("{\"code\":0}", show(vid));
    }

    @Test
    public void unknownOrFailedVideoDoesNotShow() throws InterruptedException {
        assertEquals("{\"code\":0}", show("unknown"));
        HostExample.Calls events = new HostExample.Calls();
        // An empty posid makes the load end in onError instead of onADLoad.
        gdt.preloadRewardVideo("1101", "", true, events);
        events.await(1);
        assertEquals("onError", event(events, 0, "event"));
        assertEquals("4001", event(events, 0, "code"));
        // Even with the error event's own vid, the ad was never marked loaded, so show still
        // refuses.
        assertEquals("{\"code\":0}", show(event(events, 0, "vid")));
    }
}
