/*
 * Its DataEntity pairs two GiftIncomeDetailEntity values, cash and gold, of identical shape.
 */
package com.cyrofen.base.entity.gift;

public class GiftIncomeEntity {

    public static class DataEntity {
        /**
         * Either value can be null until set, so callers check it before reading is_open or num.
         */
        private GiftIncomeDetailEntity cash;
        private GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public void setCash(GiftIncomeDetailEntity cash) {
            this.cash = cash;
        }

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }

        public void setGold(GiftIncomeDetailEntity gold) {
            this.gold = gold;
        }
    }
}
