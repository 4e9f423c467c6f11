/*
 * Holds a gold item's name and price as strings, with max and is_open as ints. Price is not parsed
 * here, so arithmetic on it needs conversion by the caller, and unset ints read as 0.
 */
package com.pelmevex.app130937.entity.wallet;

public class NewGoldInfoEntity {

    public String gold_name;
    public String price;
    public int max;
    public int is_open;

    public String getGold_name() {
        return gold_name;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getMax() {
        return max;
    }

    public String getPrice() {
        return price;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
