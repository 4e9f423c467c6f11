/*
 * Declares an empty class with no fields or methods, so instances carry no state.
 */
package com.pelmevex.app130937.entity.baiduflow;

public class Tag {
}
