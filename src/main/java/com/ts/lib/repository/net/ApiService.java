/*
 * Retrofit interface for the dictionary lookup: one POST carrying four header values and a string
 * map as the request body.
 */
package com.ts.lib.repository.net;

import androidx.annotation.Keep;

import com.ts.lib.repository.business.dict.SenseNew;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import java.util.Map;

@Keep
public interface ApiService {
    /**
     * With an Object return and a trailing Continuation, Retrofit treats this as a Kotlin suspend
     * call that yields a SenseNew.
     */
    @POST("/v5/dictionary")
    Object requestDictionary(
            @Header("API-KEY") String apiKey,
            @Header("PACKAGE-NAME") String packageName,
            @Header("PACKAGE-SIGN") String packageSign,
            @Header("APP-KEY") String appKey,
            @Body Map<String, String> requestBody,
            Continuation<? super SenseNew> continuation
    );
}
