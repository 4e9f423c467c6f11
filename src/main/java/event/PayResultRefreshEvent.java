/*
 * A marker with no members; only its class tells the receiver anything.
 */
package event;

public class PayResultRefreshEvent {
}
