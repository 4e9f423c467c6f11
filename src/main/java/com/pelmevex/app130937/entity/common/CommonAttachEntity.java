/*
 * Declares a Serializable class with no fields, so serialized instances carry no data.
 */
package com.pelmevex.app130937.entity.common;

import java.io.Serializable;

public class CommonAttachEntity implements Serializable {
}
