package com.pelmevex.app130937.event.webview;

public class SetShareInfoEvent {
    private CallbackEntity callback;
    private String title;
    private String link;
    private String image;
    private String content;
    private boolean needCallback;

    public CallbackEntity getCallback() {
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

    public static class CallbackEntity {
    }
}
