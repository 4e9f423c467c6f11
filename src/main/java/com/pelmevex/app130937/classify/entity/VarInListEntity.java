/*
 * Gathers the values shown for one list entry: twelve single ValueEntity slots such as title,
 * content, address and price, plus two named lists, images of AttachesEntity and tags of String.
 * Each slot is a public field with a getter and setter that return or replace the reference, so
 * any slot left unset is null and has to be checked before it is read.
 */
package com.pelmevex.app130937.classify.entity;

import com.pelmevex.app130937.entity.AttachesEntity;

public class VarInListEntity {
    /**
     * ValueEntity is not imported, so Java resolves it from this same package.
     */
    public ValueEntity title;
    public ValueEntity content;
    public ValueEntity address;//地址
    public ValueEntity payment;
    public ValueEntity start;
    public ValueEntity dest;
    public ValueEntity company;
    public ValueEntity remarks;//备注
    /**
     * Here position is a ValueEntity, unlike the int position marker in CommitResultEntity.
     */
    public ValueEntity position;//位置
    public ValueEntity src;
    public ValueEntity price;//价格
    public ValueEntity mobile;//电话
    /**
     * ValueListEntity adds a name to its list, so images carries a label string next to its
     * AttachesEntity items.
     */
    public ValueListEntity<AttachesEntity> images;
    /**
     * The same generic holder as images, with String items instead of attachments.
     */
    public ValueListEntity<String> tags;

    public ValueEntity getAddress() {
        return address;
    }

    public ValueEntity getCompany() {
        return company;
    }

    public ValueEntity getContent() {
        return content;
    }

    public ValueEntity getDest() {
        return dest;
    }

    public ValueListEntity<AttachesEntity> getImages() {
        return images;
    }

    public ValueEntity getMobile() {
        return mobile;
    }

    public ValueEntity getPayment() {
        return payment;
    }

    public ValueEntity getPosition() {
        return position;
    }

    public ValueEntity getPrice() {
        return price;
    }

    public ValueEntity getRemarks() {
        return remarks;
    }

    public ValueEntity getSrc() {
        return src;
    }

    public ValueEntity getStart() {
        return start;
    }

    public ValueListEntity<String> getTags() {
        return tags;
    }

    public ValueEntity getTitle() {
        return title;
    }

    public void setAddress(ValueEntity address) {
        this.address = address;
    }

    public void setCompany(ValueEntity company) {
        this.company = company;
    }

    public void setContent(ValueEntity content) {
        this.content = content;
    }

    public void setDest(ValueEntity dest) {
        this.dest = dest;
    }

    public void setImages(ValueListEntity<AttachesEntity> images) {
        this.images = images;
    }

    public void setMobile(ValueEntity mobile) {
        this.mobile = mobile;
    }

    public void setPayment(ValueEntity payment) {
        this.payment = payment;
    }

    public void setPosition(ValueEntity position) {
        this.position = position;
    }

    public void setPrice(ValueEntity price) {
        this.price = price;
    }

    public void setRemarks(ValueEntity remarks) {
        this.remarks = remarks;
    }

    public void setSrc(ValueEntity src) {
        this.src = src;
    }

    public void setStart(ValueEntity start) {
        this.start = start;
    }

    public void setTags(ValueListEntity<String> tags) {
        this.tags = tags;
    }

    public void setTitle(ValueEntity title) {
        this.title = title;
    }
}
