/*
 * Carries a follow change. Public fields hold the follow state, the source flags and a forum's id,
 * name and logo. The type comes in through the constructor, and the tag, follow action and
 * callback name are read through getters.
 */
package event;

public class FollowEvent {
    public int followState;
    public boolean fromAllPlat;
    public int forumId;
    public String forumName;
    public String forumLogo;
    public int childPlatIndex;
    private int type;
    private String tag;
    private int followAction;
    private String callbackName;

    public FollowEvent(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public int getFollowAction() {
        return followAction;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
