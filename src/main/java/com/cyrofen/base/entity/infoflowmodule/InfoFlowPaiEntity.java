/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class InfoFlowPaiEntity {
}
