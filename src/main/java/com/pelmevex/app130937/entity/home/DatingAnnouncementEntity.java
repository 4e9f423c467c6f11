/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pelmevex.app130937.entity.home;

public class DatingAnnouncementEntity {
}
