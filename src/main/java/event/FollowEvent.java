package event;

public class FollowEvent {
    public int followState;
    public boolean fromAllPlat;
    public int forumId;
    public String forumName;
    public String forumLogo;
    public int childPlatIndex;
    private int type;

    public FollowEvent(int type) {
        this.type = type;
    }
}
