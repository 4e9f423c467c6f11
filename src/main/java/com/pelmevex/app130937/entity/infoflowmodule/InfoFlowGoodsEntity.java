/*
 * Declares no fields or methods, so an instance holds nothing.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

public class InfoFlowGoodsEntity {
}
