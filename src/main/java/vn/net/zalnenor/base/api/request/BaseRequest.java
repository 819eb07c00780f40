/*
 * Base class for Retrofit requests. execute builds a RestAdapter aimed at ConfigApi.URL_HOST, with
 * a Gson converter and this object's OkHttp client, and stores it in restAdapter for subclasses.
 * restAdapter is null until execute has run, so a subclass must call super.execute() before using
 * it, as GetContentRequest does.
 */
package vn.net.zalnenor.base.api.request;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.squareup.okhttp.OkHttpClient;

import java.sql.Date;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

import vn.net.zalnenor.base.api.ConfigApi;

public abstract class BaseRequest {

    protected OkHttpClient client = new OkHttpClient();
    protected RestAdapter restAdapter;

    /**
     * <p/>
     * create rest adapter
     */
    public void execute() {
        // UPPER_CAMEL_CASE turns a Java field such as listAll into the JSON key ListAll. The date
        // adapter is registered for the imported java.sql.Date type.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();

        restAdapter = new RestAdapter.Builder()
                .setEndpoint(ConfigApi.URL_HOST)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();
        // The timeout is set on the same client instance handed to OkClient above, and ConfigApi
        // gives it as 30 seconds.
        client.setConnectTimeout(ConfigApi.CONNECTION_TIME_OUT, TimeUnit.SECONDS);
    }
}
