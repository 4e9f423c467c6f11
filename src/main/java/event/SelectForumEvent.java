package event;

public class SelectForumEvent {
    private int fid;
    private String forumName;
    private String themeType;

    public int getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public String getThemeType() {
        return themeType;
    }
}
