package com.cyrofen.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.skinlibrary.bean.config.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's configuration (the main screen's modules, start and guide settings), read from the
 * config.json that ships in the app's assets. getOldConfig is the configuration the app started
 * with.
 */
public class ConfigProvider {
    public static final String CONFIG_FILE = "config.json";
    private static ConfigProvider instance;
    private final Config config;
    private final Config oldConfig;

    private ConfigProvider(Context context) {
        String json = getJson(context.getAssets(), CONFIG_FILE);
        Config parsed = json.isEmpty() ? null : JSON.parseObject(json, Config.class);
        config = parsed != null ? parsed : new Config();
        oldConfig = config;
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider(context.getApplicationContext());
        }
        return instance;
    }

    /** The text of a JSON file in the assets; empty when there is none. */
    public static String getJson(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    public Config getConfig() {
        return config;
    }

    public Config getOldConfig() {
        return oldConfig;
    }
}
