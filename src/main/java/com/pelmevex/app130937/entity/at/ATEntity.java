/*
 * Records one mention entry: the start index where it begins, the qf_String text, and the user
 * name. The only constructor needs all three values.
 */
package com.pelmevex.app130937.entity.at;

public class ATEntity {

    /**
     * startIndex is stored as given, and nothing checks it against the text it indexes.
     */
    public int startIndex;

    public String getQf_String() {
        return qf_String;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }

    public String qf_String;

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String useName;

    /**
     * This is the only constructor, so every instance must be built with all three values; no
     * no-arg form exists.
     */
    public ATEntity(int startIndex, String qf_String, String useName) {
        this.startIndex = startIndex;
        this.qf_String = qf_String;
        this.useName = useName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
