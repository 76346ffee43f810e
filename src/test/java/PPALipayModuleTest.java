/*
 * Checks PPALipayModule.login against an AuthTask that answers offline from the authInfo string. A
 * full authInfo yields a code-200 reply whose data holds the parsed sign-in fields. One without
 * app_id yields data holding only resultStatus 4000. A module whose instance wraps the Application
 * rather than an Activity is expected to give no callback at all.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import uni.pp.ppplugin_alipay.PPALipayModule;

@RunWith(RobolectricTestRunner.class)
public class PPALipayModuleTest {
    private static List<Object> login(PPALipayModule module, String authInfo) throws InterruptedException {
        JSONObject args = new JSONObject();
        args.put("authInfo", authInfo);
        HostExample.Calls calls = new HostExample.Calls();
        module.login(args, calls);
        // Returns after one callback or about 2 s, so an empty list means no callback arrived.
        return calls.await(1);
    }

    @Test
    public void loginCallsBackTheSignIn() throws InterruptedException {
        JSONObject ret = (JSONObject) login(HostExample.host(new PPALipayModule()), "app_id=2021&scope=kuaijie").get(0);
        assertEquals(200, ret.get("code"));
        assertEquals("登录完成", ret.get("msg"));
        JSONObject data = ret.getJSONObject("data");
        assertEquals("9000", data.get("resultStatus"));
        assertEquals("200", data.get("resultCode"));
        // The default of the alipay.user_id system property that AuthTask reads.
        assertEquals("2088000000000001", data.get("userId"));
        for (String key : new String[] {"authCode", "alipayOpenId"}) {
            // Both come from UUIDs: authCode keeps its dashes and alipayOpenId has them stripped,
            // so the pattern allows dashes and needs at least 32 characters.
            assertTrue(data.getString(key).matches("[0-9a-f-]{32,}"));
        }
    }

    @Test
    public void failedSignInGivesStatusAloneOrNoCallback() throws InterruptedException {
        JSONObject ret = (JSONObject) login(HostExample.host(new PPALipayModule()), "").get(0);
        assertEquals("{\"resultStatus\":\"4000\"}", ret.getJSONObject("data").toJSONString());

        PPALipayModule module = new PPALipayModule();
        // The instance holds the Application instead of an Activity, and the test expects no
        // callback at all.
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        assertTrue(login(module, "app_id=2021").isEmpty());
    }
}
