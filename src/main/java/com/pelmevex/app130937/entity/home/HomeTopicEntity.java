/*
 * Declares only an empty nested type, so it carries no data.
 */
package com.pelmevex.app130937.entity.home;

public class HomeTopicEntity {

    public static class DataEntity {
    }
}
