/*
 * A refresh signal that carries one public, writable tag string.
 */
package event;

public class ChannelRefreshEvent {
    public String tag;
}
