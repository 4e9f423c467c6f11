/*
 * Empty class with no fields or methods, so any instance carries no data.
 */
package com.pelmevex.app130937.entity;

public class PosEntity {
}
