/*
 * Exercises the member pickers by feeding lists straight into their adapters and clicking rows
 * built through getView, so no list layout is needed. The removal test fills one letter section
 * with eleven members. It checks the button text, its enabled state and the selected uids as the
 * cap of ten is reached, and again after one choice is undone. The invite test shows that a
 * contact already in the group cannot be selected and that tapping a chosen contact's chip in the
 * search bar removes the choice.
 */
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

/** Choosing group members to remove or contacts to invite: each tap updates the button's count, capped at ten. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    @Test
    public void choosingMembersCountsThemOnTheButtonUpToTen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberDeleteActivity.class).putExtra("groupId", 5);
        GroupMemberDeleteActivity screen = Robolectric.buildActivity(GroupMemberDeleteActivity.class, intent).setup().get();
        List<ContactsDetailEntity> members = new ArrayList<>();
        // Eleven members, one more than the cap, so the last tap has to be refused.
        for (int uid = 1; uid <= 11; uid++) {
            ContactsDetailEntity member = new ContactsDetailEntity();
            member.setUid(uid);
            member.setNickname("user" + uid);
            members.add(member);
        }
        // All members sit in one letter section, and positions 0 to 10 reach the eleven members in
        // order.
        GroupSelectContactsEntity.ContactsEntity letterU = new GroupSelectContactsEntity.ContactsEntity();
        letterU.setLetter("U");
        letterU.setList(members);
        screen.adapter.setData(Arrays.asList(letterU));
        TextView button = screen.findViewById(R.id.tv_add);
        // Nothing is chosen yet, so the button starts disabled.
        assertFalse(button.isEnabled());

        // Taps on positions 0 to 9 select uids 1 to 10. The eleventh tap, on uid 11, is refused,
        // so the count stays at ten.
        for (int position = 0; position < 11; position++) {
            screen.adapter.getView(position, null, screen.listView).performClick();
        }
        assertEquals("删除(10/10)", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(10, screen.adapter.getSelectedUids().size());
        assertFalse(screen.adapter.getSelectedUids().contains(11));

        // Tapping a chosen row again deselects it: ten becomes nine.
        screen.adapter.getView(0, null, screen.listView).performClick();
        assertEquals("删除(9/10)", button.getText().toString());
    }

    @Test
    public void invitingSkipsMembersAndAChipTapDropsTheChoice() {
        GroupMemberAddActivity screen = Robolectric.buildActivity(GroupMemberAddActivity.class).setup().get();
        List<ContactsDetailEntity> contacts = new ArrayList<>();
        for (int uid = 1; uid <= 2; uid++) {
            ContactsDetailEntity contact = new ContactsDetailEntity();
            contact.setUser_id(uid);
            // uid 1 is marked as already in the group and uid 2 is not.
            contact.setIn_group(uid == 1 ? 1 : 0);
            contacts.add(contact);
        }
        GroupSelectContactsEntity.ContactsEntity letterU = new GroupSelectContactsEntity.ContactsEntity();
        letterU.setLetter("U");
        letterU.setList(contacts);
        screen.adapter.setData(Arrays.asList(letterU));
        TextView button = screen.findViewById(R.id.tv_add);

        screen.adapter.getView(0, null, screen.listView).performClick();
        // The in-group contact is skipped, and its tap chooses nothing.
        assertEquals(0, screen.selectedList.size());
        screen.adapter.getView(1, null, screen.listView).performClick();
        assertEquals("确定(1/10)", button.getText().toString());
        // The selected entry reports its uid as a string, although the contact was built with
        // setUser_id.
        assertEquals("2", screen.selectedList.get(0).getUid());

        // The chip bar is laid out so its first child, the chip for uid 2, can be clicked.
        screen.searchView.measure(0, 0);
        screen.searchView.layout(0, 0, 1000, 100);
        screen.searchView.getChildAt(0).performClick();
        // Idles the main looper so that any work the chip tap posted has run before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, screen.selectedList.size());
        assertEquals("确定(0/10)", button.getText().toString());
        // The adapter's selected set is cleared too, so the rows and chips stay in step.
        assertTrue(screen.adapter.getSelectedUids().isEmpty());
    }
}
