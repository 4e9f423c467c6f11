/*
 * Bridges page JavaScript to Java through the prompt dialog. For each of the two names,
 * onProgressChanged loads once per page load a script built by script from that scope's bridge
 * methods. The page's calls come back as prompt messages, which onJsPrompt parses and hands to
 * invoke when obj matches one of the two names. invoke picks a method by name and argument count,
 * converts each argument through convert, and returns the JSON text that prompt() hands back to
 * the page.
 */
package com.pelmevex.app130937.js;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.wangjing.utilslibrary.LogUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The chrome client of the WAP thread page: it offers the page two objects (interfaceName and
 * interfaceName2) whose methods are the public static methods of the given classes, each taking
 * the WebView first (QfWapJsScope, QfWapH5JsScope). Once the page has loaded far enough, a script
 * defines those objects; a call sends {obj, method, args} through prompt(), and onJsPrompt runs
 * the Java method with the page's arguments (a script function becomes a JsCallback or
 * JsWapCallback, kept on the object under its index) and answers {code, result}.
 */
public class InjectedWapChromeClient extends WebChromeClient {
    private static final String TAG = "InjectedWapChromeClient";

    /**
     * Index i of names goes with index i of scopes; both always hold exactly two entries.
     */
    private final String[] names;
    private final Class[] scopes;
    /**
     * True once the scripts have been loaded for the current page load.
     */
    private boolean injected;

    public InjectedWapChromeClient(String interfaceName, Class interfaceClass, String interfaceName2, Class interfaceClass2) {
        names = new String[]{interfaceName, interfaceName2};
        scopes = new Class[]{interfaceClass, interfaceClass2};
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A report at or below 25 means a load has started, so the flag resets; the first report
        // above it injects. For reports 10, 30 and 80 the scripts load once, at 30, and a new page
        // starting at 10 gets them again.
        if (newProgress <= 25) {
            injected = false;
        } else if (!injected) {
            for (int i = 0; i < names.length; i++) {
                // Each script returns early if window[name] already exists, so a repeat injection
                // into the same page keeps the existing object and its callback queue.
                view.loadUrl("javascript:" + script(names[i], scopes[i]));
            }
            injected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        JSONObject call;
        try {
            call = JSON.parseObject(message);
        } catch (Exception e) {
            // A message that is not JSON comes from an ordinary prompt() and gets the default
            // handling. A null parse result skips the loop and falls through the same way.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        for (int i = 0; call != null && i < names.length; i++) {
            if (names[i].equals(call.getString("obj"))) {
                // confirm returns the JSON text as prompt()'s value, which the script parses for
                // result; returning true stops the default dialog.
                result.confirm(invoke(view, names[i], scopes[i], call.getString("method"), call.getJSONArray("args")));
                return true;
            }
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /** The script that defines window[name] with one function per bridge method of scope. */
    static String script(String name, Class scope) {
        List<String> methods = new ArrayList<>();
        for (Method method : scope.getDeclaredMethods()) {
            // Overloads share one script function under their name; invoke tells them apart by the
            // number of arguments the page passes.
            if (isBridge(method) && !methods.contains(method.getName())) {
                methods.add(method.getName());
            }
        }
        // Script functions passed as arguments are stored in o.queue and sent as {fn: index}, and
        // o.callback(i, ...) later calls queue[i]. The script only pushes to the queue, so an
        // index stays valid while the page lives. An empty answer parses as {}, and the call
        // returns undefined.
        return "(function(){if(window." + name + ")return;var o={queue:[],callback:function(i){var f=o.queue[i];"
                + "if(f){f.apply(o,Array.prototype.slice.call(arguments,1));}}};"
                + JSON.toJSONString(methods) + ".forEach(function(m){o[m]=function(){var a=[];"
                + "for(var i=0;i<arguments.length;i++){var v=arguments[i];if(typeof v=='function'){o.queue.push(v);"
                + "a.push({fn:o.queue.length-1});}else{a.push(v);}}"
                + "var r=JSON.parse(prompt(JSON.stringify({obj:'" + name + "',method:m,args:a}))||'{}');return r.result;};});"
                + "window." + name + "=o;})()";
    }

    private static boolean isBridge(Method method) {
        Class<?>[] types = method.getParameterTypes();
        return Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())
                && types.length > 0 && types[0] == WebView.class;
    }

    /** Runs scope's method with the page's args; the answer the page's prompt() gets. */
    static String invoke(WebView view, String name, Class scope, String methodName, JSONArray args) {
        // A missing args array counts as zero arguments, so only a method taking the WebView alone
        // can match.
        int count = args == null ? 0 : args.size();
        JSONObject answer = new JSONObject();
        for (Method method : scope.getDeclaredMethods()) {
            // The first declared method with this name and count + 1 parameters is used. A page
            // call share("a", fn) sends two args, so it needs a three-parameter share.
            if (isBridge(method) && method.getName().equals(methodName) && method.getParameterTypes().length == count + 1) {
                try {
                    Object[] values = new Object[count + 1];
                    values[0] = view;
                    Class<?>[] types = method.getParameterTypes();
                    for (int i = 0; i < count; i++) {
                        values[i + 1] = convert(view, name, types[i + 1], args.get(i));
                    }
                    // Code 200 means the method ran; result is its return value, which is null for
                    // a void method.
                    answer.put("code", 200);
                    answer.put("result", method.invoke(null, values));
                } catch (Exception e) {
                    LogUtil.e(TAG, "call of " + methodName + " failed: " + e);
                    // A conversion or invocation error answers 500 with no result, so the page's
                    // call returns undefined.
                    answer.put("code", 500);
                }
                return answer.toJSONString();
            }
        }
        // Reached when no bridge method has this name and argument count.
        answer.put("code", 404);
        return answer.toJSONString();
    }

    private static Object convert(WebView view, String name, Class<?> type, Object value) {
        // An object with an fn key stands for a script function. The callback is built from the
        // view, the object name and the queue index that o.callback needs later.
        if (value instanceof JSONObject && ((JSONObject) value).containsKey("fn")) {
            int index = ((JSONObject) value).getIntValue("fn");
            return type == JsWapCallback.class ? new JsWapCallback(view, name, index) : new JsCallback(view, name, index);
        }
        if (type == String.class) {
            return value == null ? null : String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are truncated, and other values are parsed as text through Double: 3.9 and
            // "3.9" both give 3, and null gives 0. A non-numeric string throws, and invoke answers
            // 500.
            return value == null ? 0 : ((Number) (value instanceof Number ? value : Double.valueOf(String.valueOf(value)))).intValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            // Only the text "true", in any case, gives true; 1, "1" and null give false.
            return value != null && Boolean.parseBoolean(String.valueOf(value));
        }
        // Any other parameter type gets the parsed JSON value as it is, such as a JSONObject or
        // JSONArray.
        return value;
    }
}
