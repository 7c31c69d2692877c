/*
 * Declares the Retrofit calls the app makes to its content server. Every method sends an HTTP POST
 * to a complete URL supplied by the caller, fills the User-Agent header from its second argument
 * and serializes its third argument as the request body. Each returns an unstarted
 * Call<DataReturn>, so nothing is sent until the caller executes or enqueues it, and every
 * endpoint's response is parsed into the same DataReturn type. The body type varies per method:
 * AuthUserPlus, AuthUser or BodyInfo.
 */
package prince.tv.proo.Api;

import prince.tv.proo.Model.AuthUser;
import prince.tv.proo.Model.AuthUserPlus;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.DataReturn;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ACCClient {
    @POST
    Call<DataReturn>login(@Url String url, @Header("User-Agent") String user_Agent, @Body AuthUserPlus authUserPlus);
    @POST
    Call<DataReturn>restore(@Url String url, @Header("User-Agent") String user_Agent, @Body AuthUserPlus authUserPlus);
    @POST
    Call<DataReturn>getMenuActive(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);
    /**
     * ListCategorie, ListBouquet and the two radio calls below post an AuthUser rather than a
     * BodyInfo, so that object's fields shape their request body.
     */
    @POST
    Call<DataReturn>ListCategorie(@Url String url, @Header("User-Agent") String user_Agent, @Body AuthUser bodyInfo);
    @POST
    Call<DataReturn>ListBouquet(@Url String url, @Header("User-Agent") String user_Agent, @Body AuthUser bodyInfo);

    @POST
    Call<DataReturn>ListCategorieRadio(@Url String url, @Header("User-Agent") String user_Agent, @Body AuthUser bodyInfo);

    @POST
    Call<DataReturn>ListRadio(@Url String url, @Header("User-Agent") String user_Agent, @Body AuthUser bodyInfo);

    /**
     * From here to the end every call posts a BodyInfo. These endpoints differ only by the URL
     * string passed in, so a call pointed at the wrong URL still compiles and sends the same body
     * shape.
     */
    @POST
    Call<DataReturn>ListCategorieLive(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);
    @POST
    Call<DataReturn>ListTvs(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);
    @POST
    Call<DataReturn>LoadResource(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);
    @POST
    Call<DataReturn>DetAN(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);
    @POST
    Call<DataReturn>SetAN(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);
    @POST
    Call<DataReturn>getLastVersion(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>getcatInMenu(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>getBCode(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>getcatKM(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>getcatKMType(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>GetSeries(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>GetCategorieFilms(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>GetInfoSerie(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>GetFB(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>setNetSpeed(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>GetPK(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>ListPopular(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>GetFilms(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);
    @POST
    Call<DataReturn>GetFilmsByCategorie(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>GetSeriesByCategorie(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);

    @POST
    Call<DataReturn>CheckUser(@Url String url, @Header("User-Agent") String user_Agent, @Body BodyInfo bodyInfo);
}
