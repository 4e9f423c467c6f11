/*
 * DataEntity pairs items, a list of GiftDataEntity with one entry per gift kind, with log, a list
 * of GiftRecordEntity entries.
 */
package com.cyrofen.base.entity.gift;

import java.util.List;

public class GiftSendEntity {

    public static class DataEntity {
        /**
         * Both lists stay null until set, so check them before iterating.
         */
        private List<GiftDataEntity> items;
        private List<GiftRecordEntity> log;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }
    }
}
