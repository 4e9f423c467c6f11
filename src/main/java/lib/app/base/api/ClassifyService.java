package lib.app.base.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.classify.entity.CategoryDetailEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The classify module's requests to the app's server. */
public interface ClassifyService {

    /** A category: its name and its list's target. */
    @GET("classify/category")
    Call<BaseEntity<CategoryDetailEntity>> getCategory(@Query("category_id") int categoryId);
}
