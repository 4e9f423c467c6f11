/*
 * Lists the countries fetched from the server in a ListView and hands the tapped one back by
 * posting its CountryDetailEntity on the app's event bus before the screen closes. The adapter is
 * created and attached empty first, and then filled if the request succeeds with data. A failed
 * request, or a response that reaches onOtherRet, shows a short toast and leaves the list empty.
 */
package com.pelmevex.app130937.activity.login;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.CountryAdapter;
import com.pelmevex.app130937.entity.login.CountryDetailEntity;
import com.pelmevex.app130937.entity.login.SelectCountryEntity;
import com.pelmevex.app130937.util.EventBusManager;

import java.util.List;

import app.api.UserLoginApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/** The country of a phone number: the server's countries by letter; a tap posts the chosen CountryDetailEntity and closes. */
public class SelectCountryActivity extends BaseActivity {

    /**
     * Left empty, so this screen adds no theme handling of its own.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setTitle(R.string.select_country_title);
        // Final because both the click listener and the asynchronous callback capture it, and the
        // same instance that is already attached gets the countries later.
        final CountryAdapter adapter = new CountryAdapter(this);
        adapter.setOnCountryClickListener(new CountryAdapter.OnCountryClickListener() {
            @Override
            public void onCountryClick(CountryDetailEntity countryEntity) {
                // The choice travels only through the event bus, not through an activity result,
                // so the calling screen must be subscribed to receive it.
                EventBusManager.getInstance().post(countryEntity);
                finish();
            }
        });
        ((ListView) findViewById(R.id.lv_country)).setAdapter(adapter);
        // enqueue returns at once and the callback fires later, so the list is visible but empty
        // until onSuc runs.
        ApiClient.getInstance().create(UserLoginApi.class).getNationalMobileList().enqueue(new ApiCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> response) {
                // A successful response with null data is ignored, so the list stays empty and no
                // message is shown.
                if (response.getData() != null) {
                    adapter.setCountries(response.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int httpCode) {
                // httpCode is not used, so every transport or HTTP failure gets the same toast.
                Toast.makeText(SelectCountryActivity.this, "获取国家和地区列表失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> response, int ret) {
                // A response that reaches onOtherRet, whatever its ret code, is treated exactly
                // like a failed call.
                Toast.makeText(SelectCountryActivity.this, "获取国家和地区列表失败", Toast.LENGTH_SHORT).show();
            }

            // Nothing needs cleanup after either outcome.
            @Override
            public void onAfter() {
            }
        });
    }
}
