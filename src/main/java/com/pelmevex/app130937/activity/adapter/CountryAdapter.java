/*
 * Feeds a ListView with a country picker: a search-bar row on top, then a letter heading per
 * group, each followed by that group's countries, and a letter index for fast scrolling.
 * setCountries copies the grouped data in and calls buildItems. buildItems flattens the groups
 * into allCountryEntities and records in letterPositions the adapter row of each heading. getCount
 * and getView read that flat list with a one-row offset for the header, and getPositionForSection
 * reads letterPositions, so buildItems must run after every data change before either is used. Row
 * taps are reported through the two listener interfaces.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.login.AllCountryEntity;
import com.pelmevex.app130937.entity.login.CountryDetailEntity;
import com.pelmevex.app130937.entity.login.SelectCountryEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryAdapter extends BaseAdapter implements SectionIndexer {
    public Context context;
    public LayoutInflater inflater;
    public List<SelectCountryEntity.CountryDataEntity> countries = new ArrayList<>();
    public List<AllCountryEntity> allCountryEntities = new ArrayList<>();

    /**
     * Maps a group letter to its adapter row, counting the search header as row 0; a repeated
     * letter keeps the row of its last group.
     */
    public Map<String, Integer> letterPositions = new HashMap<>();

    /**
     * Index labels handed to the fast scroller; buildItems may overwrite the last entry, so this
     * array is shared, changing state.
     */
    public String[] sections = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "~"};
    /**
     * Holds the header symbol plus every letter that has a heading, in build order;
     * getPositionForSection checks membership here.
     */
    public List<String> letters = new ArrayList<>();
    public OnCountryClickListener countryListener;
    public OnSearchClickListener searchListener;

    public CountryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCountries(List<SelectCountryEntity.CountryDataEntity> c) {
        if (countries != null) {
            countries.clear();
        }
        countries.addAll(c);
        // The flat list is rebuilt before notifying, so getCount and getView already see the new
        // rows.
        buildItems();
        notifyDataSetChanged();
    }

    public List<AllCountryEntity> getAllCountryEntities() {
        return allCountryEntities;
    }

    @Override
    public String[] getSections() {
        return sections;
    }

    public final void buildItems() {
        letters.clear();
        letters.clear();
        letterPositions.clear();
        allCountryEntities.clear();
        // The header symbol maps to row 0, the search bar, so jumping to the first section scrolls
        // to the top.
        letters.add(sections[0]);
        letterPositions.put(sections[0], 0);
        int position = 0;
        List<String> tempSections = Arrays.asList(sections);
        for (int i = 0; i < countries.size(); i++) {
            String fstr = countries.get(i).getLetter();
            // Arrays.asList is backed by sections, so writing the last group's unknown letter into
            // the final slot also changes what getSections returns.
            if (i == countries.size() - 1 && !tempSections.contains(fstr)) {
                sections[sections.length - 1] = fstr;
            }
            AllCountryEntity allCountryEntity = new AllCountryEntity();
            allCountryEntity.setLetter(fstr);
            allCountryEntities.add(allCountryEntity);
            // position counts adapter rows: for group A with two countries and group B with one, A
            // maps to 1, its countries fill 2 and 3, B maps to 4 and its country fills 5.
            position++;
            letterPositions.put(fstr, position);
            letters.add(fstr);
            for (int j = 0; j < countries.get(i).getList().size(); j++) {
                AllCountryEntity allCountryEntityIn = new AllCountryEntity();
                allCountryEntityIn.setCountryEntity(countries.get(i).getList().get(j));
                allCountryEntities.add(allCountryEntityIn);
                position++;
            }
        }
    }

    public void setOnCountryClickListener(OnCountryClickListener countryListener) {
        this.countryListener = countryListener;
    }

    public void setOnSearchClickListener(OnSearchClickListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public int getCount() {
        // Adds one row for the search header; with the example in buildItems, five flat entries
        // give six rows.
        return ((countries != null && countries.size() >= 0) ? allCountryEntities.size() : 0) + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {

        // Walks back from the requested section to the nearest one that has a heading, so a tap on
        // C with no C group lands on B; the header symbol is always in letters, so the walk stops
        // at index 0 at the latest.
        for (int i = section; i >= 0; i--) {
            if (letters.contains(sections[i])) {
                return letterPositions.get(sections[i]);
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final View resultView;
        // A new view is inflated on every call; convertView is not reused.
        if (position == 0) {
            resultView = inflater.inflate(R.layout.item_country_top, parent, false);
            LinearLayout llSearchBar = (LinearLayout) resultView.findViewById(R.id.rl_searchbar);
            llSearchBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Search taps are ignored until a search listener is set.
                    if (searchListener != null) {
                        searchListener.onSearchClick();
                    }

                }
            });
        } else {
            // Row 0 is the header, so adapter row n reads flat entry n minus 1.
            final AllCountryEntity entity = allCountryEntities.get(position - 1);
            // Heading entries carry only a letter and country entries only a country, so a
            // non-empty letter marks a heading.
            if (!StringUtils.isEmpty(entity.getLetter())) {
                resultView = inflater.inflate(R.layout.item_country_letter, parent, false);
                TextView tvLetter = (TextView) resultView.findViewById(R.id.tv_letter);
                tvLetter.setText("" + entity.getLetter());
            } else {
                resultView = inflater.inflate(R.layout.item_country_detail, parent, false);
                TextView tvCountryName = (TextView) resultView.findViewById(R.id.tv_country_name);
                TextView tvCountryCode = (TextView) resultView.findViewById(R.id.tv_country_code);
                tvCountryName.setText(entity.getCountryEntity().getCountry());
                tvCountryCode.setText(entity.getCountryEntity().getMobile_prefix());
                resultView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        countryListener.onCountryClick(entity.getCountryEntity());
                    }
                });
            }
        }
        return resultView;
    }


    public interface OnCountryClickListener {
        void onCountryClick(CountryDetailEntity countryEntity);
    }

    public interface OnSearchClickListener {
        void onSearchClick();
    }
}
