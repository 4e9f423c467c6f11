/*
 * Public-field model of a tribe status: a tribe id and an alert made of a message and a list of
 * buttons, nested as in the sample in the field comment.
 */
package com.pelmevex.app130937.entity;

import java.util.List;

public class MyTribeStatusEntity {

    /**
     * tribe_id : 126
     * alert_obj : {"message":"sdafdsfasd","buttons":[{"text":"立即填写","direct":{"path":"/tribeMemberCenter"}}]}
     */

    public int tribe_id;
    public AlertObjBean alert_obj;

    public static class AlertObjBean {
        /**
         * message : sdafdsfasd
         * buttons : [{"text":"立即填写","direct":{"path":"/tribeMemberCenter"}}]
         */

        public String message;
        public List<ButtonsBean> buttons;

        /**
         * One alert button, holding its text label and a direct value that is stored as a String.
         */
        public static class ButtonsBean {
            /**
             * text : 立即填写
             * direct : {"path":"/tribeMemberCenter"}
             */

            public String text;
            public String direct;
        }
    }
}
