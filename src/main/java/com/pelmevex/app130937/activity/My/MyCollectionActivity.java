/*
 * Shows the favourite-folder list by placing one CollectFolderFragment in the fl_collect_folder
 * container.
 */
package com.pelmevex.app130937.activity.My;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.fragment.CollectFolderFragment;

/** The user's collections, opened from ContentInteractionActivity: their favourite folders (CollectFolderFragment). */
public class MyCollectionActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collection);
        setTitle(R.string.my_collection_title);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_collect_folder, new CollectFolderFragment()).commit();
        }
    }
}
