/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.pelmevex.app130937.entity.my;

public class ResultUserCheckRelationEntity {
}
