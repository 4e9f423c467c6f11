/*
 * Two public int flags for allowing replies and likes; both start at 1 unless set otherwise.
 */
package com.pelmevex.app130937.entity;

import java.io.Serializable;

public class ChoosePraiseAndReplyEntity implements Serializable{

    /**
     * allow_reply : 1
     * allow_like : 1
     */

    public int allow_reply=1;
    public int allow_like=1;

}
