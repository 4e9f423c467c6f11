/*
 * Holds no data; receivers act on its class alone.
 */
package forumevent;

public class RefreshFinishEvent {
}
