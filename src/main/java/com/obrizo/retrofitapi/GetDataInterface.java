/*
 * Declares the Retrofit calls the app makes to its server, each a POST whose JSON reply the Gson
 * converter turns into the named model class. Lookups send form-encoded fields, while creating a
 * post sends a multipart body in which the photo is a file part and every other value is a text
 * part.
 */
package com.obrizo.retrofitapi;

import com.obrizo.apimodel.CityModel;
import com.obrizo.apimodel.FilterPostmodel;
import com.obrizo.apimodel.NewpostModel;
import com.obrizo.apimodel.StateModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface GetDataInterface {

    @FormUrlEncoded
    @POST ("/api/fetch/cities")
    Call<CityModel> getAllCity(@Field("state_name") String statename);
    @POST ("/api/fetch/states")
    Call<StateModel> getAllStates();

    /**
     * Both filter calls use the same path and differ only in the field they send: a city id here,
     * a date string in the next method.
     */
    @FormUrlEncoded
    @POST ("/api/filter/posts")
    Call<FilterPostmodel> getAllfilterPost(@Field("city_id") Integer cityid);

    @FormUrlEncoded
    @POST ("/api/filter/posts")
    Call<FilterPostmodel> getAllfilterPosts(@Field("date") String date);

    @Multipart
    @POST("/api/create/new_post")
    Call<NewpostModel> savePost(@Part("name") RequestBody name,
                                 @Part MultipartBody.Part photo,
                                 @Part("date_time") RequestBody datetime,
                                 @Part("notice") RequestBody notice,
                                 @Part("address") RequestBody address,
                                 @Part("phone") RequestBody phone,
                                 @Part("alternate_no") RequestBody alternate_no,
                                 @Part("vineet_name") RequestBody vineetname,
                                 @Part("family_name") RequestBody familyname,
                                 @Part("template_id") RequestBody tempid,
                                 @Part("city_id") RequestBody cityid);
}
