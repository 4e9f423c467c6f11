/*
 * Compact user badge that inflates item_level into itself and keeps references to a level label, a
 * level-title label and a friend icon. The public setLevel overloads all funnel into the
 * five-argument setLevel. That method shows the badge only for levels 1 to 20, picks backgrounds
 * by gender and by the isHome flag, and toggles the friend icon. setTags reuses the same child
 * views to show joined tag text instead of the level.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.StringUtils;

public class UserLevelLayout extends RelativeLayout {


    private Context context;
    private LayoutInflater inflater;
    private View levelView;
    private TextView levelText;//等级
    private TextView levelTitleText;//等级称号
    private ImageView friendIcon;


    private int[] levelIcons = new int[]{
            R.mipmap.icon_level1, R.mipmap.icon_level2, R.mipmap.icon_level3,
            R.mipmap.icon_level4, R.mipmap.icon_level5,
            R.mipmap.icon_level6, R.mipmap.icon_level7, R.mipmap.icon_level8,
            R.mipmap.icon_level9, R.mipmap.icon_level10,
            R.mipmap.icon_level11, R.mipmap.icon_level12, R.mipmap.icon_level13,
            R.mipmap.icon_level14,
            R.mipmap.icon_level15, R.mipmap.icon_level16, R.mipmap.icon_level17, R.mipmap.icon_level18,
            R.mipmap.icon_level19, R.mipmap.icon_level20,
    };

    public UserLevelLayout(Context context) {
        super(context);
        initView(context);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the XML root's layout_ attributes are dropped, and addView
        // gives it default layout params.
        levelView = inflater.inflate(R.layout.item_level, null);
        levelText = (TextView) levelView.findViewById(R.id.tv_level);
        levelTitleText = (TextView) levelView.findViewById(R.id.tv_level_title);
        friendIcon = (ImageView) levelView.findViewById(R.id.iv_friend);
        addView(levelView);
    }


    /**
     * @param level 等级
     * @param levelTitle 等级称号
     * @param gender 性别（0.其他/1.男/2.女）
     */

    public void setLevel(int level, String levelTitle, int gender) {
        // No friend flag and no home styling, so the friend icon ends up hidden.
        setLevel(level, levelTitle, gender, 0, false);
    }

    public void setLevelForHome(int level, String levelTitle, int gender) {
        // Same as the three-argument form but with the home-page backgrounds for the level label.
        setLevel(level, levelTitle, gender, 0, true);
    }


    /**
     * @param level 等级
     * @param levelTitle 等级称号
     * @param gender 性别
     * @param friends 是否好友
     */
    public void setLevel(int level, String levelTitle, int gender, int friends) {
        setLevel(level, levelTitle, gender, friends, false);
    }


    public void setLevel(int level, String levelTitle, int gender, int friends, boolean isHome) {
        // Only levels 1 to 20 are shown; for example, 0 or 21 hides the whole layout and leaves
        // the child views untouched.
        if (level < 21 && level > 0) {
            setVisibility(VISIBLE);
            levelText.setVisibility(VISIBLE);
            // For example, level 5 reads "LV5".
            levelText.setText("LV" + level);
            // A null or empty title hides the title label, so only the level pill remains.
            if (StringUtils.isEmpty(levelTitle)) {
                levelTitleText.setVisibility(GONE);
            } else {
                levelTitleText.setVisibility(VISIBLE);
                levelTitleText.setText(levelTitle);
            }
            // Gender picks the level-label background, and isHome switches it to the home variant.
            // The title background depends only on gender.
            switch (gender) {
                case 1://男士
                    if (isHome) {
                        levelText.setBackgroundResource(R.drawable.shape_level_user_home_male);
                        levelTitleText.setBackgroundResource(R.drawable.shape_level_name_male);
                    } else {
                        levelText.setBackgroundResource(R.drawable.shape_level_male);
                        levelTitleText.setBackgroundResource(R.drawable.shape_level_name_male);
                    }
                    break;
                case 2://女士
                    if (isHome) {
                        levelText.setBackgroundResource(R.drawable.shape_level_user_home_female);

                        levelTitleText.setBackgroundResource(R.drawable.shape_level_name_female);
                    } else {
                        levelText.setBackgroundResource(R.drawable.shape_level_female);
                        levelTitleText.setBackgroundResource(R.drawable.shape_level_name_female);
                    }
                    break;

                // 0 and any value other than 1 or 2 get the neutral styling.
                case 0://未知
                default:
                    if (isHome) {
                        levelText.setBackgroundResource(R.drawable.shape_level_user_home_unknow);
                        levelTitleText.setBackgroundResource(R.drawable.shape_level_name_unknow);
                    } else {
                        levelText.setBackgroundResource(R.drawable.shape_level_default);
                        levelTitleText.setBackgroundResource(R.drawable.shape_level_name_unknow);
                    }
                    break;
            }

            // Only the exact value 1 shows the friend icon.
            if (friends == 1) {
                friendIcon.setVisibility(VISIBLE);
            } else {
                friendIcon.setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);

        }
    }

    /** Shows the user's tags (their texts, side by side) in place of the level badge; no tags hides the layout. */
    public void setTags(java.util.List<Object> tags) {
        // Null and empty lists are handled the same way.
        if (tags == null || tags.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Object tag : tags) {
            // A space goes only between items, and each item is turned into text with
            // String.valueOf. For example, ["a", "b"] gives "a b", and a null element gives
            // "null".
            text.append(text.length() > 0 ? " " : "").append(tag);
        }
        setVisibility(VISIBLE);
        // levelText and friendIcon stay hidden until a later setLevel with a level from 1 to 20
        // makes them visible again. The title background keeps whatever the last setLevel chose.
        levelText.setVisibility(GONE);
        friendIcon.setVisibility(GONE);
        levelTitleText.setVisibility(VISIBLE);
        levelTitleText.setText(text);
    }
}
