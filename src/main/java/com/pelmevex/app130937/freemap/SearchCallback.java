/*
 * Handles the Tianditu reply for one keyword. It turns each returned POI into a PoisEntity, then
 * posts the list through PoiResultRunnable, or the failure through PoiErrorRunnable, to the main
 * thread, where they update the activity held here.
 */
package com.pelmevex.app130937.freemap;

import com.pelmevex.app130937.entity.freemap.LocationResult;
import com.cyrofen.base.entity.PoisEntity;
import com.wangjing.utilslibrary.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchCallback implements Callback<LocationResult> {

    final String searchKeyword;
    final FreeMapAddressSearchActivity activity;

    SearchCallback(FreeMapAddressSearchActivity activity, String searchKeyword) {
        this.activity = activity;
        this.searchKeyword = searchKeyword;
    }

    @Override
    public void onResponse(Call<LocationResult> call, Response<LocationResult> response) {
        // A missing body or a missing pois list gives an empty list, which still reaches the
        // adapter and dismisses the spinner.
        List<LocationResult.PoisDTO> poisDTOS = response.body() != null ? response.body().getPois() : null;
        List<PoisEntity> entities = new ArrayList<>();
        if (poisDTOS != null) {
            for (LocationResult.PoisDTO poisDTO : poisDTOS) {
                PoisEntity searchResult = new PoisEntity();
                searchResult.setName(poisDTO.getName());
                searchResult.setAddr(poisDTO.getAddress());
                PoisEntity.PointEntity pointEntity = new PoisEntity.PointEntity();
                // lonlat is split at the comma, with the first part going to X and the second to
                // Y; for example "116.40,39.90" gives X 116.40 and Y 39.90.
                pointEntity.setY(Double.valueOf(poisDTO.getLonlat().split(",")[1]));
                pointEntity.setX(Double.valueOf(poisDTO.getLonlat().split(",")[0]));
                searchResult.setPoint(pointEntity);
                entities.add(searchResult);

            }
        }

        // Posted to the main executor so the adapter and the loading view are touched on the UI
        // thread.
        ThreadUtils.MainExecutor.getInstance().execute(new PoiResultRunnable(this, entities));
    }

    @Override
    public void onFailure(Call<LocationResult> call, Throwable t) {
        t.getMessage();
        ThreadUtils.MainExecutor.getInstance().execute(new PoiErrorRunnable(this, t));
    }
}
