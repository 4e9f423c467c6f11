/*
 * An empty class with no fields or methods; it carries only its type.
 */
package com.cyrofen.base.entity.gold;

public class AffairEntity {
}
