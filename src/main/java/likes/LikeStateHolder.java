package likes;

/** The like state the thread screen last confirmed, restored when a like request fails. */
public class LikeStateHolder {
    public int state;
}
