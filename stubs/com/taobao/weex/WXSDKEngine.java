// Stand-in for the Weex SDK's WXSDKEngine (the host program, not served here): only what the modules use.
package com.taobao.weex;

public class WXSDKEngine {
    public abstract static class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();
    }
}
