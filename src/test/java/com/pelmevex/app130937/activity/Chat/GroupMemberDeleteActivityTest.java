package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.GroupSelectContactsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Choosing members to remove: each tap updates the delete button's count, capped at ten. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberDeleteActivityTest {

    @Test
    public void choosingMembersCountsThemOnTheButtonUpToTen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberDeleteActivity.class).putExtra("groupId", 5);
        GroupMemberDeleteActivity screen = Robolectric.buildActivity(GroupMemberDeleteActivity.class, intent).setup().get();
        List<ContactsDetailEntity> members = new ArrayList<>();
        for (int uid = 1; uid <= 11; uid++) {
            ContactsDetailEntity member = new ContactsDetailEntity();
            member.setUid(uid);
            member.setNickname("user" + uid);
            members.add(member);
        }
        GroupSelectContactsEntity.ContactsEntity letterU = new GroupSelectContactsEntity.ContactsEntity();
        letterU.setLetter("U");
        letterU.setList(members);
        screen.adapter.setData(Arrays.asList(letterU));
        TextView button = screen.findViewById(R.id.tv_add);
        assertFalse(button.isEnabled());

        for (int position = 0; position < 11; position++) {
            screen.adapter.getView(position, null, screen.listView).performClick();
        }
        assertEquals("删除(10/10)", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(10, screen.adapter.getSelectedUids().size());
        assertFalse(screen.adapter.getSelectedUids().contains(11));

        screen.adapter.getView(0, null, screen.listView).performClick();
        assertEquals("删除(9/10)", button.getText().toString());
    }
}
