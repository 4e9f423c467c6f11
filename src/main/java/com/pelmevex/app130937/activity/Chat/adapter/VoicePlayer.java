/*
 * Plays one voice message through a MediaPlayer, from the local file if it exists, else from the
 * file the downloader fetches. The adapter holds the one current player: play stops any other
 * player and registers this one, and both play and stop ask the adapter to redraw. The playing
 * flag is set before any download, so a stop during the download keeps the fetched file from being
 * played.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.media.MediaPlayer;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import audio.AudioPlayerUtil;
import imdownload.MessageFileDownloader;

/** Plays one voice message (its local file, else the file downloaded from its url) and tells the adapter. */
public class VoicePlayer {
    public final QfMessage message;
    public final ChatActivityAdapter adapter;
    private boolean playing;
    private MediaPlayer player;

    public VoicePlayer(QfMessage message, ChatActivityAdapter adapter) {
        this.message = message;
        this.adapter = adapter;
    }

    public QfMessage getMessage() {
        return message;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Takes a Boolean, so null fails on unboxing.
     */
    public void setPlaying(Boolean playing) {
        this.playing = playing;
    }

    public void play() {
        VoicePlayer current = adapter.getVoicePlayer();
        if (current != null && current != this) {
            current.stop();
        }
        adapter.setListener(this);
        playing = true;
        // The content must be a QfVoiceMessageContent, or the cast throws.
        String local = ((QfVoiceMessageContent) message.getContentObject()).getLocal_path();
        if (local != null && new java.io.File(local).exists()) {
            start(local);
        } else {
            MessageFileDownloader.INSTANCE.download(message, new com.qianfan.qfim.http.download.DownloadListener() {
                @Override
                public void onSuccess(String filePath) {
                    if (playing) {
                        start(filePath);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    stop();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
        // The redraw runs at once, before a download ends, so the row shows the playing state
        // during the wait.
        adapter.sendRefreshMessage();
    }

    private void start(String path) {
        try {
            player = new MediaPlayer();
            AudioPlayerUtil.INSTANCE.play(adapter.getContext(), player);
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stop());
            // prepare is synchronous. Any exception from creating the player up to start ends in
            // stop, which clears the flag and redraws.
            player.prepare();
            player.start();
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        playing = false;
        if (player != null) {
            AudioPlayerUtil.INSTANCE.stop(adapter.getContext());
            player = null;
        }
        adapter.sendRefreshMessage();
    }
}
