/*
 * Passes a chosen forum to its receiver: the fid, the forum name and a theme type entity, all read
 * through getters.
 */
package event;

import com.pelmevex.app130937.entity.forum.ThemeTypeEntity;

public class SelectForumEvent {
    private int fid;
    private String forumName;
    private ThemeTypeEntity themeType;

    public int getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }
}
