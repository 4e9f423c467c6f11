/*
 * Appends a string and then a character to the builder, and returns the builder's whole content.
 */
package com.pelmevex.app130937.activity.adapter;

public final class StringBuilders {

    public static String appendChar(StringBuilder builder, String str, char chr){
        builder.append(str);
        builder.append(chr);
        return  builder.toString();
    }
}
