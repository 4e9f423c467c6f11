package dialog;

import com.cyrofen.base.entity.forum.ThumbsUpEntity;

/**
 * The reward a like can earn (a site's thumbs-up task). The like answer carries no reward here
 * (ThumbsUpEntity holds none), so there is nothing to show.
 */
public class ThumbsUpRewardHelper {

    public static void show(ThumbsUpEntity reward) {
    }
}
