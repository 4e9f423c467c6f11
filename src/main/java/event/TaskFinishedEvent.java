/*
 * Has no fields or methods; receivers react to its class alone.
 */
package event;

public class TaskFinishedEvent {
}
