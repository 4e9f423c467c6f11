/*
 * Holds no state, so the message it sends is its class alone.
 */
package event;

public class TaskProgressEvent {
}
