/*
 * Turns an outgoing Retrofit body value into a JSON request body, serializing it with fastjson
 * under the SerializeConfig the factory hands in.
 */
package com.pelmevex.app130937.base.retrofit.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public SerializeConfig serializeConfig;

    public FastJsonRequestBodyConverter(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    @Override public RequestBody convert(T value) throws IOException {
        // The whole value is serialized to a byte array in memory first, then wrapped as a body
        // labelled with the UTF-8 JSON media type above.
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value, serializeConfig));
    }
}
