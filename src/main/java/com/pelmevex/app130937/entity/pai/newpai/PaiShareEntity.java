/*
 * An empty class with no fields or methods, so any instance carries no data.
 */
package com.pelmevex.app130937.entity.pai.newpai;

public class PaiShareEntity {
}
