/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): the IM's own
 * data of the signed-in account; clearData drops the messages still waiting for it.
 */
package com.qianfan.qfim.core;

public class ImManager {

    public static void clearData() {
        ImCore.INSTANCE.clearInbox();
    }
}
