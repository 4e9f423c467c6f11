/*
 * Shows a one-row weather module: a tips text and an icon, both taken from the entity. Tapping the
 * row opens either the city search screen or the weather detail screen, chosen by the entity's
 * weather type, and then reports a module click. The context, entity and inflater are fixed at
 * construction, and every bind reads the same entity.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.weather.SearchCityActivity;
import com.pelmevex.app130937.activity.weather.WeatherDetailActivity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.core.util.StatisticsUtil;
import image.ImageLoader;
import com.wangjing.utilslibrary.StringUtils;

/**
 * 天气
 */
public class InfoFlowWeatherAdapter extends QfModuleAdapter<InfoFlowWeatherEntity,
        InfoFlowWeatherAdapter.WeatherViewHolder> {

    public Context context;
    public LayoutHelper layoutHelper;
    public InfoFlowWeatherEntity entity;
    public LayoutInflater inflater;

    /**
     * Single-row weather module. One layout helper is made here and returned on every
     * getLayoutHelper call.
     */
    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.entity = entity;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InfoFlowWeatherAdapter.WeatherViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        return new InfoFlowWeatherAdapter.WeatherViewHolder(
                inflater.inflate(R.layout.item_weather, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherViewHolder viewHolder, int position, int type) {
        viewHolder.container.setVisibility(View.VISIBLE);
        viewHolder.tipsView.setText(entity.getTips());
        //天气
        if (!StringUtils.isEmpty(entity.getIcon())) {
            // The icon URL is loaded at 50 by 50; an empty icon falls back to the bundled
            // ic_weather_02 image.
            ImageLoader.load(viewHolder.iconView, entity.getIcon() + "", 50, 50);
        } else {
            viewHolder.iconView.setImageResource(R.mipmap.ic_weather_02);
        }
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //天气
                if (entity.getWeather_type() == -1) {
                    // Weather type -1 opens city search with LOCATION_FAIL set to -1. Type -2
                    // returns before the click report, so nothing is opened or reported. Any other
                    // value opens the detail screen for the entity's city.
                    Intent intent = new Intent(context, SearchCityActivity.class);
                    intent.putExtra("LOCATION_FAIL", -1);
                    context.startActivity(intent);
                } else if (entity.getWeather_type() == -2) {
                    return;
                } else {
                    Intent intent = new Intent(context, WeatherDetailActivity.class);
                    intent.putExtra("city_name", entity.getCity());
                    context.startActivity(intent);
                }
                // Module id 207 matches getItemViewType; type is the value captured when the row
                // was bound.
                StatisticsUtil.reportModuleClick(207, 0, type, 0);
            }
        });
    }

    @Override
    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 207;
    }


    /**
     * Looks up the container, tips and icon views once when the holder is created, so every bind
     * reuses them.
     */
    public static class WeatherViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView tipsView;
        public SimpleDraweeView iconView;

        public WeatherViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_weather);
            tipsView = itemView.findViewById(R.id.tv_weather);
            iconView = itemView.findViewById(R.id.imv_weather);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();

        }

    }
}
