/*
 * Tests CountryAdapter, which flattens letter groups into list rows and also acts as a section
 * indexer. The helper builds one group from alternating country-name and dialling-code arguments.
 * The test checks the row count, the mapping from section to position, the letter and country row
 * views, and that clicking a country row hands its entity to the listener.
 */
package com.pelmevex.app130937.activity.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.login.CountryDetailEntity;
import com.pelmevex.app130937.entity.login.SelectCountryEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The country list: a search row, then each letter's row followed by its countries; the index jumps to letters. */
@RunWith(RobolectricTestRunner.class)
public class CountryAdapterTest {

    private static SelectCountryEntity.CountryDataEntity group(String letter, String... namePrefix) {
        List<CountryDetailEntity> list = new ArrayList<>();
        // Arguments must come in name and code pairs: i steps by two and reads i + 1 as the code.
        for (int i = 0; i < namePrefix.length; i += 2) {
            CountryDetailEntity country = new CountryDetailEntity();
            country.setCountry(namePrefix[i]);
            country.setMobile_prefix(namePrefix[i + 1]);
            list.add(country);
        }
        SelectCountryEntity.CountryDataEntity group = new SelectCountryEntity.CountryDataEntity();
        group.setLetter(letter);
        group.setList(list);
        return group;
    }

    @Test
    public void rowsIndexAndChoice() {
        CountryAdapter adapter = new CountryAdapter(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda record the clicked country, because a captured local
        // must be effectively final.
        final CountryDetailEntity[] chosen = new CountryDetailEntity[1];
        adapter.setOnCountryClickListener(country -> chosen[0] = country);
        adapter.setCountries(Arrays.asList(group("A", "Australia", "+61", "Austria", "+43"),
                group("B", "Brazil", "+55"), group("#", "Other", "+999")));

        // There are eight rows: one search row, then A with two countries, B with one, and # with
        // one (1 + 3 + 2 + 2).
        assertEquals(8, adapter.getCount());
        // Section 2 is B, so sections 1 and 2 are A and B, and section 0 maps to the row at
        // position 0. The positions run: A at 1, Australia at 2, Austria at 3, B at 4, Brazil at
        // 5, # at 6, Other at 7.
        assertEquals(0, adapter.getPositionForSection(0));
        assertEquals(4, adapter.getPositionForSection(2)); // B
        assertEquals(4, adapter.getPositionForSection(3)); // C has none: back to B
        // the last group's letter is not in the index: it takes the last place
        assertEquals("#", adapter.getSections()[adapter.getSections().length - 1]);
        // # sits at position 6, after B's row and Brazil, and it is reached from the last section
        // however many letters in between have no group.
        assertEquals(6, adapter.getPositionForSection(adapter.getSections().length - 1));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Position 4 is B's letter row. Position 5 is Brazil's country row, and its click goes to
        // the listener set above.
        assertEquals("B", ((TextView) adapter.getView(4, null, parent).findViewById(R.id.tv_letter)).getText().toString());
        View brazil = adapter.getView(5, null, parent);
        assertEquals("+55", ((TextView) brazil.findViewById(R.id.tv_country_code)).getText().toString());
        brazil.performClick();
        assertEquals("Brazil", chosen[0].getCountry());
    }
}
