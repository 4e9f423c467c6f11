package com.qianfan;

import com.cyrofen.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji display rules: which text (such as "[smile]") shows which picture, by emoji type.
 * This build ships no emoji pictures, so the table starts empty; a name that is not in it gives an
 * emoji with no picture.
 */
public class DisplayRules {
    private static final Map<String, Integer> all = new LinkedHashMap<>();
    private static final Map<Integer, List<Emojicon>> byType = new LinkedHashMap<>();

    public static synchronized List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = byType.get(type);
        return list == null ? new ArrayList<Emojicon>() : new ArrayList<>(list);
    }

    public static synchronized Emojicon getEmojiFromName(String name) {
        Emojicon emojicon = new Emojicon();
        emojicon.setValue(name);
        Integer resId = all.get(name);
        emojicon.setResId(resId == null ? 0 : resId);
        return emojicon;
    }

    public static synchronized Map<String, Integer> getMapAll() {
        return new LinkedHashMap<>(all);
    }
}
