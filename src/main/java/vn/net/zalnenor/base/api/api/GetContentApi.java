/*
 * Declares the Retrofit interface for the content call. It is a form-encoded POST of appid and
 * cateId to the configured path, and its JSON list result or error arrives later through the
 * callback.
 */
package vn.net.zalnenor.base.api.api;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.GetContentEntity;

public interface GetContentApi {

    String url = ConfigApi.URL_GET_CONTENT;

    @FormUrlEncoded
    @POST(url)
    void getApps(@Field("appid") int appid, @Field("cateId") int cateId, Callback<List<GetContentEntity>> callback);
}
