package imagesave;

/**
 * Asks the page with this tag to save the image at imageUrl (posted by the page's web bridge).
 */
public class ImageSaveEvent {
    public String tag;
    public String imageUrl;
}
