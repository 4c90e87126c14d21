package com.brirarex.wifiprotect.api;

import android.os.Handler;
import android.os.Looper;

import com.brirarex.wifiprotect.json.api.ToutiaoResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit service for the news lists (ToutiaoResponse JSON). */
public interface NewsApi {
    String BASE_URL = "http://news.wifiprotect.brirarex.com/";

    @GET("news/{category}")
    Call<ToutiaoResponse> getNews(@Path("category") String category);

    @GET("news/{category}/more")
    Call<ToutiaoResponse> getMoreNews(@Path("category") String category, @Query("rowkey") String rowkey);

    final class Holder {
        static NewsApi service;
    }

    static NewsApi getService() {
        synchronized (Holder.class) {
            if (Holder.service == null) {
                Holder.service = new Retrofit.Builder().baseUrl(BASE_URL)
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post) // answers on the UI thread
                        .addConverterFactory(GsonConverterFactory.create()).build().create(NewsApi.class);
            }
            return Holder.service;
        }
    }
}
