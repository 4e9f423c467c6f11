/*
 * Stacks a centre-cropped ImageView that fills the frame and a horizontal badge row pinned to the
 * bottom-end corner. setAvatarWithBadges loads the picture, then empties and refills the row.
 * setBadgesEnabled only hides or shows the row, so badges added while it is off reappear when it
 * is turned back on.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import image.ImageLoader;

/**
 * A user's avatar with the user's badge icons laid over its bottom edge. A badge is given as the
 * address of its icon; badges can be switched off (a logged-out head shows none).
 */
public class LayerIconsAvatar extends FrameLayout {

    private final ImageView avatarView;
    private final LinearLayout badgesLayout;
    private boolean badgesEnabled = true;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgesLayout = new LinearLayout(context);
        // Added after the avatar, so the badge row draws on top of it.
        addView(badgesLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setAvatarWithBadges(String avatar, List<Object> badges) {
        ImageLoader.load(avatarView, avatar);
        // Cleared before the null check, so a null badge list also removes the previous badges.
        clearBadges();
        if (badges == null) {
            return;
        }
        // Each badge is a 16 dp square; on a density-2 screen that is 32 by 32 px.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (Object badge : badges) {
            // Entries that are not Strings are skipped and leave no gap.
            if (badge instanceof String) {
                ImageView icon = new ImageView(getContext());
                ImageLoader.load(icon, (String) badge);
                badgesLayout.addView(icon, new LinearLayout.LayoutParams(size, size));
            }
        }
    }

    /** A res://package/id address shows that bundled picture; any other is loaded. */
    public void setUserAvatar(Uri uri) {
        if ("res".equals(uri.getScheme())) {
            avatarView.setImageResource(Integer.parseInt(uri.getLastPathSegment()));
        } else {
            ImageLoader.load(avatarView, uri.toString());
        }
    }

    public void setBadgesEnabled(boolean enabled) {
        badgesEnabled = enabled;
        badgesLayout.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void clearBadges() {
        badgesLayout.removeAllViews();
    }
}
