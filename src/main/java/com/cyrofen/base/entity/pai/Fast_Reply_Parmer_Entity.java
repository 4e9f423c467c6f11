/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrofen.base.entity.pai;

public class Fast_Reply_Parmer_Entity {
}
