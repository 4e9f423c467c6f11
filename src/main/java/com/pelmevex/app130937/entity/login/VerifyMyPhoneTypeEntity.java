package com.pelmevex.app130937.entity.login;

/** Which kind of check the server wants for the user's own phone (user/verify-my-phone-type). */
public class VerifyMyPhoneTypeEntity {

    public static class VerifyMyPhoneTypeData {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
