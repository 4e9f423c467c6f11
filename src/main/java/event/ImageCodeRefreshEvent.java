/*
 * Carries no fields, so the class itself is the whole message.
 */
package event;

public class ImageCodeRefreshEvent {
}
