package com.cyrofen.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.skinlibrary.bean.config.Config;
import com.cyrofen.skinlibrary.resource.SkinApkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's configuration (the main screen's modules, start and guide settings): the config of the
 * downloaded skin package (SkinApkManager's file, the config JSON the server publishes), else the
 * config.json that ships in the app's assets. getOldConfig stays the configuration the process
 * started with; reload (ResourcesHelper.loadResource) takes up a new package for getConfig.
 */
public class ConfigProvider {
    public static final String CONFIG_FILE = "config.json";
    private static ConfigProvider instance;
    private Config config;
    private final Config oldConfig;

    private ConfigProvider(Context context) {
        reload(context);
        oldConfig = config;
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void reload(Context context) {
        File skin = new File(SkinApkManager.getApkPath(context));
        String json = "";
        if (skin.isFile()) {
            try (InputStream in = new FileInputStream(skin)) {
                json = read(in);
            } catch (IOException e) {
                json = "";
            }
        }
        if (json.isEmpty()) {
            json = getJson(context.getAssets(), CONFIG_FILE);
        }
        Config parsed = json.isEmpty() ? null : JSON.parseObject(json, Config.class);
        config = parsed != null ? parsed : new Config();
    }

    /** The text of a JSON file in the assets; empty when there is none. */
    public static String getJson(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            return read(in);
        } catch (IOException e) {
            return "";
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public synchronized Config getConfig() {
        return config;
    }

    public Config getOldConfig() {
        return oldConfig;
    }
}
