/*
 * Holds the data for publishing a classified item: a list of hidden extra entries, a list of field
 * descriptions, a nested parameter block and a nested notice block. Each part is a public field
 * with a plain getter and setter that store and return the reference as given, with no copying,
 * checks or defaults, so any field stays null until it is set. The two nested static classes
 * follow the same pattern, and ParamsBean in turn nests TitleBean.
 */
package com.pelmevex.app130937.classify.entity;

import com.wangjing.dbhelper.model.ClassifyHiddenDataEntity;
import com.wangjing.dbhelper.model.FieldsInfoEntity;

import java.util.List;

public class ClassifyPublishBean {
    /**
     * Entries are ClassifyHiddenDataEntity objects from the dbhelper model package; this class
     * only holds the list and never reads into it.
     */
    public List<ClassifyHiddenDataEntity> extra;
    public List<FieldsInfoEntity> fields_info;
    public ParamsBean params;
    public PublishNoticeBean publish_notice;

    public List<ClassifyHiddenDataEntity> getExtra() {
        return extra;
    }

    public List<FieldsInfoEntity> getFields_info() {
        return fields_info;
    }

    public ParamsBean getParams() {
        return params;
    }

    public PublishNoticeBean getPublish_notice() {
        return publish_notice;
    }

    /**
     * The parameter is named entity although it is a whole list; it replaces the stored list
     * reference outright.
     */
    public void setExtra(List<ClassifyHiddenDataEntity> entity) {
        this.extra = entity;
    }

    public void setFields_info(List<FieldsInfoEntity> fields_info) {
        this.fields_info = fields_info;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setPublish_notice(PublishNoticeBean publish_notice) {
        this.publish_notice = publish_notice;
    }

    /**
     * Four text values for the publish notice; every one, cost included, is kept as a String, so
     * any numeric use needs parsing first.
     */
    public static class PublishNoticeBean {

        public String cost;//发布花费
        public String days;
        public String notice;
        public String tips;

        public String getCost() {
            return cost;
        }

        public String getDays() {
            return days;
        }

        public String getNotice() {
            return notice;
        }

        public String getTips() {
            return tips;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * Mixes numeric and text settings; publish_cost is a float while PublishNoticeBean.cost is a
     * String, so the two cannot be swapped without conversion.
     */
    public static class ParamsBean {

        /**
         * A plain int with no range check here; it reads zero when never set.
         */
        public int allow_top;
        public String category_name;
        public String mobile;
        public float publish_cost;
        public int publish_payment;
        public TitleBean title;

        public int getAllow_top() {
            return allow_top;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getMobile() {
            return mobile;
        }

        public float getPublish_cost() {
            return publish_cost;
        }

        public int getPublish_payment() {
            return publish_payment;
        }

        public TitleBean getTitle() {
            return title;
        }

        public void setAllow_top(int allow_top) {
            this.allow_top = allow_top;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPublish_cost(float publish_cost) {
            this.publish_cost = publish_cost;
        }

        public void setPublish_payment(int publish_payment) {
            this.publish_payment = publish_payment;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Pairs a list of field id strings with one separator string; nothing in this class joins
         * them, so how sep is placed between field_ids is left to the code that reads it.
         */
        public static class TitleBean {

            public List<String> field_ids;
            public String sep;

            public List<String> getField_ids() {
                return field_ids;
            }

            public String getSep() {
                return sep;
            }

            public void setField_ids(List<String> field_ids) {
                this.field_ids = field_ids;
            }

            public void setSep(String sep) {
                this.sep = sep;
            }
        }
    }
}
