package com.cyrofen.base.entity.gift;

/** One kind of gift the user has given: its picture, name and how many were given. */
public class GiftDataEntity {
    private String name;
    private String image;
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
