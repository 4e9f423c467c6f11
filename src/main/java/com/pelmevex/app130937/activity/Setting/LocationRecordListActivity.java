/*
 * Shows the locally stored location records as a list built in code, in reverse of the stored
 * order. init finds the views and calls loadRecords, which takes every record from LocationUtils.
 * When the launching intent's data URI has a positive "range" value, loadRecords keeps only the
 * records from the last that many days. showRecords then either shows the empty message or fills
 * llRecords with one row per record. The list is built once in init and is not refreshed
 * afterwards.
 */
package com.pelmevex.app130937.activity.Setting;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.LoadingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import location.LocationUtils;

public class LocationRecordListActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout rlFinish;
    public LinearLayout llRecords;
    public LoadingView loadingView;

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 +
     * 0.5 = 2.0, so 2 px.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location_record);
        rlFinish = findViewById(R.id.rl_finish);
        llRecords = findViewById(R.id.ll_records);
        loadingView = findViewById(R.id.loading_view);
        rlFinish.setOnClickListener(this);
        // Loading and drawing happen once, on creation.
        showRecords(loadRecords());
    }

    @Override
    public void setAppTheme() {

    }

    // Optional "range" query parameter limits the records to the last N days
    public final List<LocationUtils.LocationRecord> loadRecords() {
        List<LocationUtils.LocationRecord> records = LocationUtils.getRecords();
        int maxDays = 0;
        // A missing or non-numeric range, such as "abc", throws or is skipped, which leaves
        // maxDays at 0 and shows all records.
        try {
            Uri data = getIntent().getData();
            if (data != null) {
                String rangeStr = data.getQueryParameter("range");
                if (rangeStr != null && !rangeStr.isEmpty()) {
                    maxDays = Integer.parseInt(rangeStr);
                }
            }
        } catch (Exception ignored) {
        }

        // Zero or a negative range means no filter.
        if (maxDays <= 0) {
            return records;
        }

        // The cast to long comes before the multiplication to avoid int overflow: 30 days is 30 ×
        // 86,400,000 = 2,592,000,000 ms, above the int maximum of 2,147,483,647. A record exactly
        // at the cutoff is kept.
        long cutoff = System.currentTimeMillis() - (long) maxDays * 24 * 60 * 60 * 1000;
        List<LocationUtils.LocationRecord> filtered = new ArrayList<>();
        for (LocationUtils.LocationRecord record : records) {
            if (record.timestamp >= cutoff) {
                filtered.add(record);
            }
        }
        return filtered;
    }

    public final void showRecords(List<LocationUtils.LocationRecord> records) {
        // The loading view is used for the empty message, and the list container is hidden.
        if (records.isEmpty()) {
            llRecords.setVisibility(View.GONE);
            loadingView.showEmpty("暂无收集记录");
            return;
        }

        loadingView.dismissLoadingView();
        llRecords.setVisibility(View.VISIBLE);

        // The pattern gives local time to the minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        int paddingH = dpToPx(16);
        int paddingV = dpToPx(12);
        // Walks from the last record to the first, so the last stored record is drawn at the top.
        for (int i = records.size() - 1; i >= 0; i--) {
            LocationUtils.LocationRecord record = records.get(i);
            // Every row except the first one drawn gets a divider above it, so n records get n − 1
            // dividers.
            if (i != records.size() - 1) {
                View divider = new View(this);
                divider.setBackgroundColor(0xFFF0F0F0);
                llRecords.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1));
            }

            LinearLayout itemLayout = new LinearLayout(this);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.setPadding(paddingH, paddingV, paddingH, paddingV);

            TextView tvTime = new TextView(this);
            tvTime.setText(sdf.format(new Date(record.timestamp)));
            tvTime.setTextColor(0xFF333333);
            // The single-argument setTextSize takes scaled pixels (sp).
            tvTime.setTextSize(15);
            itemLayout.addView(tvTime);

            TextView tvLocation = new TextView(this);
            tvLocation.setText("纬度" + record.latitude + "　经度" + record.longitude);
            tvLocation.setTextColor(0xFF999999);
            tvLocation.setTextSize(13);
            itemLayout.addView(tvLocation);

            // Each row takes the full width and its content's height.
            llRecords.addView(itemLayout, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }
}
