package com.cyrofen.base.util;

import com.cyrofen.base.entity.emoji.Emojicon;

import java.util.List;
import java.util.Map;

/** Library code's way to the app's emoji display rules, which the app hands in at start. */
public class DisplayRulesProxy {

    public interface DisplayRulesProxyListener {
        List<Emojicon> getAllByType(int type);

        Emojicon getEmojiFromName(String name);

        Map<String, Integer> getMapAll();

        String getPicPathFromName(String name);
    }

    private static DisplayRulesProxyListener listener;

    public static void setListener(DisplayRulesProxyListener proxyListener) {
        listener = proxyListener;
    }

    public static DisplayRulesProxyListener getListener() {
        return listener;
    }
}
