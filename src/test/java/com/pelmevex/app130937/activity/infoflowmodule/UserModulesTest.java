/*
 * Binds two feed module adapters by hand, under a plain activity, and checks their text and
 * clicks. The nearby-person row shows the name, a default text in place of an empty signature, and
 * the distance, and it opens PersonHomeActivity with the user id. The user header, built from an
 * empty entity, shows the login prompt, hides the level, and opens LoginActivity.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowUserHeaderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user modules of the feed: the nearby person's row and the user centre's head. */
@RunWith(RobolectricTestRunner.class)
public class UserModulesTest {

    /**
     * Both fields are built again for each test, since JUnit makes a new instance of the class per
     * test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    @Test
    public void nearbyRowShowsPersonAndOpensHomePage() {
        InfoFlowNearByPeople person = new InfoFlowNearByPeople();
        person.setUsername("Lin");
        person.setUser_id(42);
        // An empty signature makes the row show a fixed placeholder text instead.
        person.setSignature("");
        person.setNear_distance("1.2km");
        InfoFlowNearByPeopleAdapter adapter = new InfoFlowNearByPeopleAdapter(activity, person);
        // onCreateViewHolder and onBindViewHolder are called directly with the type at position 0,
        // without any RecyclerView.
        BaseView holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0, 0);

        assertEquals("Lin", ((TextView) holder.getView(R.id.name_nearby)).getText().toString());
        assertEquals("这人很懒，什么都没有留下...", ((TextView) holder.getView(R.id.sign_message)).getText().toString());
        assertEquals("1.2km", ((TextView) holder.getView(R.id.nearby_distance)).getText().toString());
        holder.getView(R.id.nearby_List_item_container).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), started.getComponent().getClassName());
        // The int user id 42 arrives as the string extra uid.
        assertEquals("42", started.getStringExtra("uid"));
    }

    @Test
    public void loggedOutHeadAsksForLogin() {
        // With nothing set on the entity and no session in this test, the header binds in its
        // logged-out form.
        InfoFlowUserHeaderEntity entity = new InfoFlowUserHeaderEntity();
        InfoFlowUserHeaderAdapter adapter = new InfoFlowUserHeaderAdapter(activity, entity);
        InfoFlowUserHeaderAdapter.HeaderHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0, 0);

        assertEquals(activity.getString(R.string.click_for_login), holder.nameView.getText().toString());
        // The level view is hidden, not just left empty.
        assertEquals(View.GONE, holder.levelView.getVisibility());
        holder.rootLayout.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
