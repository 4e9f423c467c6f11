/*
 * Holds one asset balance record in the nested MyAssetBalanceData bean, and the outer class has no
 * members of its own. Each record has a title, an amount, a date, a balance, an id and a tip text.
 * The bean is plain and mutable, with no checks on any value.
 */
package com.pelmevex.app130937.entity.my;

public class MyAssetBalanceEntity {

    public static class MyAssetBalanceData {
        private String title;
        private String amount;
        private String date;
        private String balance;
        /**
         * id is an int and reads 0 when never set, while every other field here is a string and
         * reads null.
         */
        private int id;
        private String tips;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
