/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrofen.base.entity.video;

public class VideoShareInfoEntity {
}
