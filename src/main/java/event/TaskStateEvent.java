/*
 * A memberless marker: only its class tells a receiver what happened.
 */
package event;

public class TaskStateEvent {
}
