package com.pelmevex.app130937.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;

/**
 * The records of one of the wallet's assets. Minimal screen: its own job fills it in. It holds
 * only what present code calls.
 */
public class MyAssetDetailActivity extends BaseActivity {

    /** tab: 0 balance, 1 reward, 2 gold; goldName: what the site calls its gold. */
    public static void navToActivity(Context context, int tab, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
