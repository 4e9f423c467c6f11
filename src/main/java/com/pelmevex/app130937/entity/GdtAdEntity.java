/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.pelmevex.app130937.entity;

public class GdtAdEntity {
}
