/*
 * Feeds a dropdown list from a list of saved login accounts that it holds by reference and never
 * copies. getView inflates or reuses a row, writes the user name into it and attaches two
 * listeners. Each listener reports the row's position to whichever of the public itemClickListener
 * and itemDeleteListener is set at tap time. The caller maps that position back onto its own list.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/**
 * The saved accounts under the login form's name field: a tap on a row picks that account, a tap
 * on its delete mark asks to forget it. The list is the caller's, so its removals show here.
 */
public class LoginDropDownAdapter extends BaseAdapter {
    /**
     * Public fields that the caller sets directly; either may stay null, and then the matching tap
     * does nothing.
     */
    public ItemClickListener itemClickListener;
    public ItemDeleteListener itemDeleteListener;
    private final LayoutInflater inflater;
    /**
     * The caller's list itself; the count and the rows are read from it on every call, so the
     * caller must notify this adapter after changing it.
     */
    private final List<UserLoginEntity> accounts;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> accounts) {
        this.inflater = LayoutInflater.from(context);
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an account above is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; the listeners below are set again on every
        // call, so a reused row reports its new position, not its old one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_login_dropdown, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_login_account)).setText(accounts.get(position).getUserName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            }
        });
        // The delete mark has its own listener, so a tap on it reports a delete and not a pick.
        convertView.findViewById(R.id.tv_login_account_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDeleteListener != null) {
                    itemDeleteListener.onClick(position);
                }
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void onClick(int position);
    }

    public interface ItemDeleteListener {
        void onClick(int position);
    }
}
