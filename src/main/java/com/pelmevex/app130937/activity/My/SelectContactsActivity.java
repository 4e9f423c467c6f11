package com.pelmevex.app130937.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import java.util.List;

/**
 * Minimal screen: the app's screen map names it; its own issue brings its whole job. It holds only
 * what present code calls.
 */
public class SelectContactsActivity extends BaseActivity {

    /** Told the contacts picked when the screen was opened from a forum post. */
    public static GetDataListener<List<ContactsDetailEntity>> forumListener;

    /** Opens the contact picker for a forum post; the picked contacts go to listener. */
    public static void navToActivityFromForum(Context context, GetDataListener<List<ContactsDetailEntity>> listener) {
        forumListener = listener;
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("fromForum", true);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
