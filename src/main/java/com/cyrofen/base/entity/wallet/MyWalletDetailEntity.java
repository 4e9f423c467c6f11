/*
 * Only the nested MyWalletDetailData holds state: balance, gold and encourage_coin amounts kept as
 * strings, page links for gold, store, encourage transfer and tbk, and int switches buy_gold,
 * cash, charge, show_store_entry, open_tbk and tips_type. No method combines or converts fields,
 * and each getter returns exactly what its setter stored. Strings stay null and ints stay 0 until
 * set.
 */
package com.cyrofen.base.entity.wallet;

public class MyWalletDetailEntity {

    public static class MyWalletDetailData {
        /**
         * encourage_desc and encourage_coin are both strings, so the coin amount is held as text
         * and is not summed or compared here.
         */
        private String encourage_desc;
        private String encourage_coin;
        /**
         * The text of the tip; tips_type below is a separate int, and nothing checks the two
         * against each other.
         */
        private String tips;
        /**
         * gold_store_name and gold_name are separate labels, each set on its own.
         */
        private String gold_store_name;
        /**
         * gold_url, store_url and encourage_transfer_url are plain strings, stored without parsing
         * or validation.
         */
        private String gold_url;
        private String store_url;
        private String encourage_transfer_url;
        private String gold_name;
        /**
         * balance and gold are strings, so a value such as "12.50" must be parsed before any
         * arithmetic; nothing here parses it.
         */
        private String balance;
        private String gold;
        /**
         * buy_gold, cash and charge are ints defaulting to 0; no constants for their values are
         * declared here.
         */
        private int buy_gold;
        private int cash;
        private int charge;
        /**
         * An int switch, not a boolean, that defaults to 0 until set.
         */
        private int show_store_entry;
        /**
         * A string stored exactly as given.
         */
        private String record;
        /**
         * Set apart from tbk_name, tbk_today_profit and tbk_url; the class does not clear those
         * three when open_tbk is 0.
         */
        private int open_tbk;
        private String tbk_name;
        /**
         * Held as text, not a number, so it must be parsed before any calculation.
         */
        private String tbk_today_profit;
        private String tbk_url;
        /**
         * Defaults to 0 until setTips_type runs.
         */
        private int tips_type;

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public void setEncourage_desc(String encourage_desc) {
            this.encourage_desc = encourage_desc;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public void setEncourage_coin(String encourage_coin) {
            this.encourage_coin = encourage_coin;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public void setGold_store_name(String gold_store_name) {
            this.gold_store_name = gold_store_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public void setGold_url(String gold_url) {
            this.gold_url = gold_url;
        }

        public String getStore_url() {
            return store_url;
        }

        public void setStore_url(String store_url) {
            this.store_url = store_url;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public void setEncourage_transfer_url(String encourage_transfer_url) {
            this.encourage_transfer_url = encourage_transfer_url;
        }

        public String getGold_name() {
            return gold_name;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public void setBuy_gold(int buy_gold) {
            this.buy_gold = buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public int getCharge() {
            return charge;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public void setShow_store_entry(int show_store_entry) {
            this.show_store_entry = show_store_entry;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public void setOpen_tbk(int open_tbk) {
            this.open_tbk = open_tbk;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public void setTbk_name(String tbk_name) {
            this.tbk_name = tbk_name;
        }

        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public void setTbk_today_profit(String tbk_today_profit) {
            this.tbk_today_profit = tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }

        public void setTbk_url(String tbk_url) {
            this.tbk_url = tbk_url;
        }

        public int getTips_type() {
            return tips_type;
        }

        public void setTips_type(int tips_type) {
            this.tips_type = tips_type;
        }
    }
}
