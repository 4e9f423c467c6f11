/*
 * The outer class has no fields. Its nested Data holds two strings, each null until its own setter
 * runs.
 */
package com.cyrofen.base.entity.my;

public class PrivateStatusEntity {

    public static class Data {
        /**
         * Set apart from the link field below; nothing here checks that both are filled together.
         */
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
