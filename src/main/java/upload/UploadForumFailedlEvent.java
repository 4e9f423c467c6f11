/*
 * An empty class with no fields, so its type alone is the whole message.
 */
package upload;

public class UploadForumFailedlEvent {
}
