package com.pelmevex.app130937.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich-text editor of a text-and-image module: a web page (the forum's edit_url) that edits the
 * HTML. The page's script object RE takes the calls below (setHtml, focus, insertAt,
 * insertExpression, insertTopic) and reports back through RichEditorBridge: the text on each change,
 * and the formatting at the cursor.
 */
public class RichEditor extends WebView {

    /** Formatting that can be on at the cursor. */
    public enum Type {
        BOLD, ITALIC, UNDERLINE, STRIKETHROUGH
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String text);

        void onTextNumber(int count);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isFirstLoad);
    }

    private OnTextChangeListener textChangeListener;
    private OnDecorationStateListener decorationStateListener;
    private AfterInitialLoadListener initialLoadListener;
    private boolean loaded;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                boolean first = !loaded;
                loaded = true;
                if (initialLoadListener != null) {
                    initialLoadListener.onAfterInitialLoad(first);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        this.decorationStateListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        this.initialLoadListener = listener;
    }

    public void loadEditUrl(String url) {
        loadUrl(url);
    }

    public void setHtml(String html) {
        exec("RE.setHtml(" + quote(html == null ? "" : html) + ")");
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus()");
    }

    /** Mentions a user: the user id goes with the link, the nickname is the text shown. */
    public void insertAt(String userId, String nickname) {
        exec("RE.insertAt(" + quote(userId) + "," + quote(nickname) + ")");
    }

    public void insertExpression(String url, String alt, String title, int width, int height) {
        exec("RE.insertExpression(" + quote(url) + "," + quote(alt) + "," + quote(title) + "," + width + "," + height + ")");
    }

    public void insertTopic(String direct, String title) {
        exec("RE.insertTopic(" + quote(direct) + "," + quote(title) + ")");
    }

    private void exec(final String script) {
        post(() -> evaluateJavascript(script, null));
    }

    private static String quote(String value) {
        return JSON.toJSONString(value);
    }

    /** Called by the page's script, off the main thread; listeners are told on the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html, final String text) {
            post(() -> {
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(html);
                    textChangeListener.onTextChangeWithoutHtml(text);
                    textChangeListener.onTextNumber(text == null ? 0 : text.length());
                }
            });
        }

        @JavascriptInterface
        public void onStateChange(final String text, final String states) {
            final List<Type> types = new ArrayList<>();
            for (Type type : Type.values()) {
                if (states != null && states.toUpperCase().contains(type.name())) {
                    types.add(type);
                }
            }
            post(() -> {
                if (decorationStateListener != null) {
                    decorationStateListener.onStateChangeListener(text, types);
                }
            });
        }
    }
}
