/*
 * Both the outer class and its nested DataEntity are empty.
 */
package com.cyrofen.base.entity.packet;

public class SharePacketEntity {

    public static class DataEntity {
    }
}
