package com.cyrofen.base.util;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app130937.MyApplication;

/** Tells the pai lists on the app's bus that a pai was liked or replied to elsewhere, so they show it. */
public class PaiStateNotifier {

    public static void notifyLikeChanged(int sideId, boolean like) {
        MyApplication.getBus().post(new PaiNewLikeEvent(sideId, like));
    }

    /** The reply goes on the bus as its JSON. */
    public static void notifyReplyAdded(int sideId, PaiReplyEntity reply) {
        MyApplication.getBus().post(new PaiNewReplyEvent(sideId, JSON.toJSONString(reply)));
    }
}
