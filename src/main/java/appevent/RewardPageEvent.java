/*
 * An empty marker event that carries no data beyond its type.
 */
package appevent;

public class RewardPageEvent {
}
