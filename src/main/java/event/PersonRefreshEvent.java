/*
 * Holds nothing; a receiver can distinguish it only by its class.
 */
package event;

public class PersonRefreshEvent {
}
