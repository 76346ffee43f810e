/*
 * Shared test harness. host attaches a module to a Robolectric Activity, and Calls records
 * callback values. Calls.await pumps the main looper so that posted SDK events are delivered on
 * the test thread. run is a manual example that acts only when system properties are set: authInfo
 * drives a sign-in, and appid drives a reward-video preload followed by two shows of the same id.
 * Without those properties the test passes having done nothing.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braririo.uniplugin_ad_gdt.GDT;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uni.pp.ppplugin_alipay.PPALipayModule;

/** The host's part: gives each module a WXSDKInstance on an Activity, calls it with -D input, prints each callback. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** A JS callback that keeps (and, for the example, prints) what it is given. */
    static class Calls implements JSCallback {
        final List<Object> got = new ArrayList<>();
        /**
         * Off by default so the unit tests stay quiet; printing() turns it on.
         */
        boolean print;

        public void invoke(Object data) {
            got.add(data);
            if (print) {
                System.out.println(JSON.toJSONString(data));
            }
        }

        /**
         * Kept-alive calls are recorded just like one-shot calls, so a callback used for many
         * events sees them all in got.
         */
        public void invokeAndKeepAlive(Object data) {
            invoke(data);
        }

        /** Drives the main looper until n calls came, 2 s at most. */
        List<Object> await(int n) throws InterruptedException {
            // Idling runs posted runnables on this thread. The loop returns as soon as n values
            // are in, and never throws on timeout, so callers must check the size of got
            // themselves.
            for (int i = 0; i < 200 && got.size() < n; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return got;
        }
    }

    static <M extends WXSDKEngine.DestroyableModule> M host(M module) {
        // setup() drives the Activity through its start-up lifecycle, so the module's instance
        // holds a live Activity as its Context.
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        return module;
    }

    static Calls printing() {
        Calls calls = new Calls();
        calls.print = true;
        return calls;
    }

    @Test
    public void run() throws InterruptedException {
        String authInfo = System.getProperty("authInfo");
        if (authInfo != null) {
            JSONObject args = new JSONObject();
            args.put("authInfo", authInfo);
            Calls login = printing();
            host(new PPALipayModule()).login(args, login);
            login.await(1);
        }
        String appid = System.getProperty("appid");
        if (appid != null) {
            GDT gdt = host(new GDT());
            Calls events = printing();
            gdt.preloadRewardVideo(appid, System.getProperty("posid", ""),
                    Boolean.parseBoolean(System.getProperty("voice", "true")), events);
            // The first event carries the vid used for the shows, whether it was onADLoad or
            // onError.
            String vid = (String) ((Map<?, ?>) events.await(1).get(0)).get("vid");
            // Two shows of one id, so the second call exercises show on an ad already played.
            for (int i = 0; i < 2; i++) {
                gdt.showRewardVideo(vid, printing());
                // Waits for at least one new event before the next show; when a show is refused no
                // event comes, and await simply times out.
                events.await(events.got.size() + 1);
            }
        }
    }
}
