/*
 * An empty marker event whose arrival alone is the signal.
 */
package appevent;

public class DataRefreshEvent {
}
