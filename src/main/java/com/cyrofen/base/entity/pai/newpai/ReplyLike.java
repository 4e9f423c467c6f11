/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrofen.base.entity.pai.newpai;

public class ReplyLike {
}
