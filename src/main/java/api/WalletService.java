/*
 * Declares a GET to wallet/detail that takes no parameters and answers with MyWalletDetailData
 * inside a BaseEntity.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.MyWalletDetailEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WalletService {

    // 钱包明细
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();
}
