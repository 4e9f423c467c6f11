package com.cyrofen.base.live.listener;

/** Errors the streaming host's session asks the app to handle. */
public interface StreamSessionListener {
    void onRecordAudioFailedHandled(int errorCode);

    void onRestartStreamingHandled(int errorCode);
}
