/*
 * An empty marker class that carries no data beyond its own type.
 */
package event;

public class TaskFailedEvent {
}
