/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package postevent;

public class LegacyEvent {
}
