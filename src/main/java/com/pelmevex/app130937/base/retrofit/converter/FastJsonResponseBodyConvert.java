/*
 * Parses a Retrofit response body with fastjson into the type captured at construction.
 */
package com.pelmevex.app130937.base.retrofit.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class FastJsonResponseBodyConvert<T> implements Converter<ResponseBody, T> {

    public Type type;

    public FastJsonResponseBodyConvert(Type type) {
        this.type = type;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory and closes it, so each body can be converted
        // only once.
        return JSON.parseObject(value.string(), type);
    }

}
