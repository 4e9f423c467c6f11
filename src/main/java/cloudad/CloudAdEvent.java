package cloudad;

/**
 * Asks the page with this tag to show the cloud ad at adUrl in its web view.
 */
public class CloudAdEvent {
    public String tag;
    public String adUrl;
    public String adName;
}
