/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrofen.base.entity.pk;

public class JoinPkResult {
}
