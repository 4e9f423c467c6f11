package com.cyrofen.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.skinlibrary.bean.config.Config;
import com.cyrofen.skinlibrary.resource.SkinApkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The app's configuration (base, layout and other settings; the layout's modules are the main
 * screen's tabs). It is read from config.json in the assets of the skin package that the server
 * dispatches (downloaded to SkinApkManager.getApkPath), or, with no skin package, from the app's
 * own assets. The old config is the one that was in use before the last skin load.
 */
public class ConfigProvider {
    public static final String CONFIG_FILE = "config.json";

    private static ConfigProvider instance;

    private final Context context;
    private Config config;
    private Config oldConfig;

    private ConfigProvider(Context context) {
        this.context = context;
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ConfigProvider(app != null ? app : context);
        }
        return instance;
    }

    public synchronized Config getConfig() {
        if (config == null) {
            config = read();
        }
        return config;
    }

    public synchronized Config getOldConfig() {
        return oldConfig != null ? oldConfig : getConfig();
    }

    /** Reads the configuration again (after a skin package was loaded or deleted). */
    public synchronized void reload() {
        oldConfig = getConfig();
        config = read();
    }

    private Config read() {
        String json = "";
        File skin = new File(SkinApkManager.getApkPath(context));
        if (skin.isFile()) {
            try (ZipFile zip = new ZipFile(skin)) {
                ZipEntry entry = zip.getEntry("assets/" + CONFIG_FILE);
                if (entry != null) {
                    json = readAll(zip.getInputStream(entry));
                }
            } catch (IOException ignored) {
            }
        }
        if (json.isEmpty()) {
            json = getJson(context.getAssets(), CONFIG_FILE);
        }
        Config parsed = json.isEmpty() ? null : JSON.parseObject(json, Config.class);
        return parsed != null ? parsed : new Config();
    }

    /** The text of an asset file, or "" when there is none. */
    public static String getJson(AssetManager assets, String fileName) {
        try {
            return readAll(assets.open(fileName));
        } catch (IOException e) {
            return "";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
