package com.pelmevex.app130937.util;

import com.cyrofen.base.entity.gold.AffairEntity;

/** The affair (a pending notice from the server) that an IM "affair" command brought last. */
public class AffairUtils {
    private static int hasAffair;
    private static AffairEntity affair;

    public static synchronized void showAffair(int hasaffair, AffairEntity affairEntity) {
        hasAffair = hasaffair;
        affair = affairEntity;
    }

    public static synchronized int getHasAffair() {
        return hasAffair;
    }

    public static synchronized AffairEntity getAffair() {
        return affair;
    }
}
