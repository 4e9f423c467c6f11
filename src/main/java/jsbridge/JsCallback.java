package jsbridge;

import com.alibaba.fastjson.JSON;

import webjs.JsInjector;
import webview.IWebView;

/**
 * Answers a page's script call: runs the page's callback function with a status and the data,
 * which is handed as a string (JSON text for the page to parse).
 */
public class JsCallback {

    /** Runs functionName(status, "data"); nothing when the page named no callback. */
    public static void invoke(IWebView webView, int status, String data, String functionName) {
        if (webView == null || functionName == null || functionName.isEmpty()) {
            return;
        }
        JsInjector.inject(webView, functionName + "(" + status + "," + JSON.toJSONString(String.valueOf(data)) + ")");
    }

    /** Runs functionName("data"). */
    public static void invokeWithData(IWebView webView, String data, String functionName) {
        if (webView == null || functionName == null || functionName.isEmpty()) {
            return;
        }
        JsInjector.inject(webView, functionName + "(" + JSON.toJSONString(String.valueOf(data)) + ")");
    }
}
