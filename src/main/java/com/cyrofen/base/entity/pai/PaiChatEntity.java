/*
 * Only the nested PaiChatData holds state, a single message string that is null until set.
 */
package com.cyrofen.base.entity.pai;

public class PaiChatEntity {

    public static class PaiChatData {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
