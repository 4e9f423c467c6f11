/*
 * Tests the dating photo viewer with four photos, only one of which has a non-empty video url.
 * open builds the intent with the list, the tapped url and the two flags. It then waits up to
 * about three seconds for the pager's adapter to fill, advancing the main looper each round. With
 * isAllVisible true the pager shows the three photos without a video and opens on the tapped one,
 * and the album entry passes all four entries to the album screen and closes the viewer. With it
 * false there is one page, and a tap on the photo closes the viewer without starting anything.
 */
package com.pelmevex.app130937.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.DatingalbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The dating photo viewer: the photos without a video, opened on the tapped one; its menu opens the album with every entry. */
@RunWith(RobolectricTestRunner.class)
public class DatingPhotoActivityTest {

    /**
     * The small url is the big url plus -small, so each photo is told apart by its big url.
     */
    private static PhotoInfoEntity photo(String bigUrl, String videoUrl) {
        PhotoInfoEntity photo = new PhotoInfoEntity();
        photo.setUrl(bigUrl + "-small");
        photo.setBig_url(bigUrl);
        photo.setVideo_url(videoUrl);
        return photo;
    }

    private static DatingPhotoActivity open(String url, boolean isAllVisible) throws Exception {
        ArrayList<PhotoInfoEntity> data = new ArrayList<>();
        data.add(photo("http://localhost/a.jpg", null));
        // Only b has a non-empty video url; c's empty string and the nulls count as no video, as
        // the pager's count of 3 shows.
        data.add(photo("http://localhost/b.jpg", "http://localhost/b.mp4"));
        data.add(photo("http://localhost/c.jpg", ""));
        data.add(photo("http://localhost/d.jpg", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingPhotoActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("url", url);
        intent.putExtra("showMenu", true);
        intent.putExtra("isAllVisible", isAllVisible);
        DatingPhotoActivity page = Robolectric.buildActivity(DatingPhotoActivity.class, intent).setup().get();
        RecyclerView.Adapter<?> pages = pager(page).getAdapter();
        // Loading is asynchronous: up to 300 rounds of a 10 ms real sleep plus 10 ms of looper
        // time, about 3 s, stopping once any page exists.
        for (int i = 0; i < 300 && pages.getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Drains whatever the fill posted before the test reads the pager.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static ViewPager2 pager(DatingPhotoActivity page) {
        return page.findViewById(R.id.viewPager);
    }

    @Test
    public void opensOnTheTappedPhotoAndItsMenuOpensTheAlbum() throws Exception {
        DatingPhotoActivity page = open("http://localhost/c.jpg", true);
        assertEquals(3, pager(page).getAdapter().getItemCount());
        // c is third in the data but second once b is dropped, so the current item is 1.
        assertEquals(1, pager(page).getCurrentItem());

        View album = page.findViewById(R.id.tv_album_big_photo);
        assertTrue(album.isShown());
        album.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DatingalbumActivity.class.getName(), next.getComponent().getClassName());
        // The album gets all four entries, the video one included, not just the three the pager
        // shows.
        assertEquals(4, ((List<?>) next.getSerializableExtra("data")).size());
        assertTrue(page.isFinishing());

        DatingalbumActivity albumPage = Robolectric.buildActivity(DatingalbumActivity.class, next).setup().get();
        RecyclerView grid = albumPage.findViewById(R.id.rv_content);
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void notAllVisibleShowsTheFirstPhotoOnlyAndATapCloses() throws Exception {
        DatingPhotoActivity page = open("http://localhost/c.jpg", false);
        // One page only, even though c was the photo tapped.
        assertEquals(1, pager(page).getAdapter().getItemCount());

        page.findViewById(R.id.iv_big_photo).performClick();
        assertTrue(page.isFinishing());
        // The tap only closes; no other screen is started.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
