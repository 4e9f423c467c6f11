/*
 * Carries one public, writable tag string and nothing else.
 */
package event;

public class TagEvent {
    public String tag;
}
