/*
 * Declares no fields, so the event's class alone is its message.
 */
package com.pelmevex.app130937.event;

public class RewardAskEvent {
}
