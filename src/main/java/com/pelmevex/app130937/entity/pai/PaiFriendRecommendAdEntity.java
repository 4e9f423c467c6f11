/*
 * Declares an empty DataBean type nested inside an otherwise empty class.
 */
package com.pelmevex.app130937.entity.pai;

public class PaiFriendRecommendAdEntity {

    public static class DataBean {
    }
}
