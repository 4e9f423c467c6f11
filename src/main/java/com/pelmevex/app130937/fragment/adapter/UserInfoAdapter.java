/*
 * Shows one row of a user's profile data: gender, birthday and level. getCount is fixed at 1, and
 * getView inflates a fresh row on each call, ignoring convertView, then fills three text views
 * from the userInfo given at construction.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.my.ResultUserInformationEntity;
import com.wangjing.utilslibrary.StringUtils;

public class UserInfoAdapter extends BaseAdapter {

    public ResultUserInformationEntity.UserInformationEntity userInfo;
    public LayoutInflater inflater;

    public UserInfoAdapter(Context context, ResultUserInformationEntity.UserInformationEntity  userInfo) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.userInfo = userInfo;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No backing item is exposed; callers read userInfo directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            convertView = inflater.inflate(R.layout.item_userinfo_data, parent, false);

            TextView tv_gender = convertView.findViewById(R.id.tv_gender);
            TextView tv_bir = convertView.findViewById(R.id.tv_birthday);
            TextView tv_lev = convertView.findViewById(R.id.tv_level);

            // Gender 1 and 2 each pick their own label; any other value, such as 0, falls back to
            // the same text used below for an empty birthday.
            if (userInfo.getGender() == 1) {
                tv_gender.setText("男");
            } else if (userInfo.getGender() == 2) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("保密");
            }

            String birthday = userInfo.getBirthday();

            if (StringUtils.isEmpty(birthday)) {
                birthday = "保密";
            }
            tv_bir.setText(birthday);


            String level = userInfo.getLevel();
            String level_name = userInfo.getLevel_name();

            // Empty parts become empty strings before joining, so with level "3" and an empty name
            // the text is "3 " with a trailing space.
            if (StringUtils.isEmpty(level))
                level = "";

            if (StringUtils.isEmpty(level_name))
                level_name = "";

            tv_lev.setText(level + " " + level_name);
        }catch(Exception e){
            return null;
        }

        return convertView;
    }
}
