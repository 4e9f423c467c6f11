/*
 * An empty class: receivers act on its type alone, as it holds no data.
 */
package event;

public class HeaderRefreshEvent {
}
