/*
 * Declares Retrofit GET calls that take a full request URL and an Authorization header value and
 * return search, credit and image results as TmdbResponse, CastResponse and ImageReponse.
 */
package prince.tv.proo.Api;

import prince.tv.proo.Model.CastResponse;
import prince.tv.proo.Model.ImageReponse;
import prince.tv.proo.Model.TmdbResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface TmdbApi {
    @GET
    Call<TmdbResponse> getMovieSearch(@Url String url, @Header("Authorization")String token);
    @GET
    Call<CastResponse> getMovieCredits(@Url String url, @Header("Authorization")String token);
    @GET
    Call<ImageReponse> getMovieImages(@Url String url, @Header("Authorization")String token);
}
