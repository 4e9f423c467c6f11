/*
 * Carries a tag with a username, content, pid and avatar, all strings read through getters; the
 * class has no constructor or setter that fills them.
 */
package postevent;

public class ReplyToCommentEvent {
    private String tag;
    private String username;
    private String content;
    private String pid;
    private String avatar;

    public String getTag() {
        return tag;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getPid() {
        return pid;
    }

    public String getAvatar() {
        return avatar;
    }
}
