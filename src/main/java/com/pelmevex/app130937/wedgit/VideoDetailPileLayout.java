/*
 * Shows a pile of user avatars for a reward or gift list: a leading icon, at most eight avatars,
 * and a trailing count text. bindUsers creates the icon and count views once, on the first
 * non-empty call. After that it only grows the avatar pool and hides spare avatars, so repeated
 * calls reuse the same child views. A null or empty user list hides the whole layout.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.common.CommonUserEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
* 打赏赠送item的堆叠
*/

public class VideoDetailPileLayout extends PileLayout {

    /**
     * Pool of avatar views, kept in child order between the icon and the count text; it never
     * shrinks.
     */
    public List<SimpleDraweeView> avatarViews = new ArrayList<>();
    public LayoutInflater inflater;
    public SimpleDraweeView iconView;
    public TextView countText;
    public Context context;

    public VideoDetailPileLayout(Context context) {
        this(context, null);
    }

    public VideoDetailPileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailPileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public enum TYPE{
        REWARD, // 打赏
        GIFT // 礼物
    }

    public void bindUsers(TYPE type, List<CommonUserEntity> users, int count) {
        int avatarViewsSize;
        if (users != null && users.size() > 0) {
            setVisibility(VISIBLE);
            // The icon image is chosen only when the icon is first created, so a later call with
            // the other type keeps the first icon.
            if(iconView==null) {
                iconView = (SimpleDraweeView) inflater.inflate(R.layout.item_pai_detail_video_pile, this, false);
                if(type == TYPE.REWARD){
                    ImageLoader.display(iconView, Uri.parse("res:///2131559136"));
                }else if (type == TYPE.GIFT){
                    ImageLoader.display(iconView, Uri.parse("res:///2131559135"));
                }
                addView(iconView);
            }
            if(countText == null) {
                countText = (TextView) inflater.inflate(R.layout.item_pai_detail_video_pile_num, this, false);
                // Index getChildCount() appends the count text as the last child at this point.
                addView(countText, getChildCount());
            }
            // count is shown as given and need not match the number of users.
            countText.setText(count + "");

            // Caps the avatars at eight; e.g. 12 users show 8 avatars while the count text still
            // shows count.
            if (users.size() > 8) {
                users = users.subList(0, 8);
            }

            avatarViewsSize = avatarViews.size();
            if (avatarViewsSize < users.size()) {
                // Adds only the missing views, e.g. 3 existing views and 5 users create 2.
                // Inserting at getChildCount() - 1 places each new view before the count text.
                for (int i = 0; i < users.size() - avatarViewsSize; i++) {
                    SimpleDraweeView image = (SimpleDraweeView) inflater.inflate(R.layout.item_pai_detail_video_pile, this, false);
                    avatarViews.add(image);
                    addView(image, getChildCount() - 1);
                }
            }

            // Avatars beyond the current users are set GONE rather than removed, so a later call
            // with more users can reuse them.
            for (int x = 0; x < avatarViews.size(); x++) {
                if (x < users.size()) {
                    avatarViews.get(x).setVisibility(VISIBLE);
                    ImageLoader.display(context, avatarViews.get(x), users.get(x).getAvatar());
                } else {
                    avatarViews.get(x).setVisibility(GONE);
                }
            }

        } else {
            setVisibility(GONE);
        }
    }
}
