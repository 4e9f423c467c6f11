/*
 * Declares an empty class; it carries no data.
 */
package com.cyrofen.base.entity.pai;

public class PaiPublishZhuanFaEntity {
}
