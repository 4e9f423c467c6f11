/*
 * Read-only bundle of share details (title, link, image, content) together with a JsWapCallback
 * and a boolean needCallback flag. Each of them is exposed only through its getter.
 */
package com.pelmevex.app130937.event.webview;

import com.pelmevex.app130937.js.JsWapCallback;

public class SetShareInfoEvent {
    private JsWapCallback callback;
    private String title;
    private String link;
    private String image;
    private String content;
    private boolean needCallback;

    public JsWapCallback getCallback() {
        return callback;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public boolean isNeedCallback() {
        return needCallback;
    }
}
