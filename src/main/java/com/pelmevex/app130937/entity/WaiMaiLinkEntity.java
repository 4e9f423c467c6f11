/*
 * Public-field model with an h5 link string and a nested WechatBean made of five string fields:
 * gid, appid, page, mini_direct and qrcode.
 */
package com.pelmevex.app130937.entity;

public class WaiMaiLinkEntity {

    /**
     * h5 : https://h5.example/index.html?token=YOUR_TOKEN
     * wechat : {"gid":"YOUR_GID","appid":"YOUR_WECHAT_APP_ID","page":"page/orderboxapply/orderboxapply","mini_direct":"wx://real?service_goto_page=1&appid=YOUR_WECHAT_APP_ID&path=page/orderboxapply/orderboxapply&gid=YOUR_GID","qrcode":""}
     */

    public String h5;
    public WechatBean wechat;

    /**
     * In the sample, mini_direct repeats the appid, page and gid values, but this class neither
     * builds it from them nor checks it against them; qrcode may be empty.
     */
    public static class WechatBean {
        /**
         * gid : YOUR_GID
         * appid : YOUR_WECHAT_APP_ID
         * page : page/orderboxapply/orderboxapply
         * mini_direct : wx://real?service_goto_page=1&appid=YOUR_WECHAT_APP_ID&path=page/orderboxapply/orderboxapply&gid=YOUR_GID
         * qrcode :
         */

        public String gid;
        public String appid;
        public String page;
        public String mini_direct;
        public String qrcode;
    }
}
