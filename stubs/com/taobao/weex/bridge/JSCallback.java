// Stand-in for the Weex SDK's JSCallback (the host program, not served here): the JS side's callback.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
