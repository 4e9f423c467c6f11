/*
 * Declares no members, so an instance carries nothing but its type.
 */
package com.cyrofen.base.entity.home;

public class HomeColumnsEntity {
}
