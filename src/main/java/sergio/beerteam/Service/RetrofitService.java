/*
 * Retrofit interface for the ranking endpoints; each method returns an unexecuted Call and
 * forwards the caller's Authorization value unchanged.
 */
package sergio.beerteam.Service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import sergio.beerteam.Model.Ranking;

public interface RetrofitService {

    @GET("/ranking/")
    Call<List<Ranking>> getRanking(@Header("Authorization") String auth);

    /**
     * Name and litres are sent as form fields nombre and litros.
     */
    @FormUrlEncoded
    @POST("/ranking/")
    Call<Ranking> addRanking(@Header("Authorization")String auth, @Field("nombre") String name, @Field("litros") double litros);

    /**
     * The id fills the {id} segment, so id 7 targets /ranking/7/.
     */
    @FormUrlEncoded
    @PUT("/ranking/{id}/")
    Call<Ranking> updateRanking(@Header("Authorization") String auth, @Path("id") int id, @Field("nombre") String name, @Field("litros") double litros);

}
