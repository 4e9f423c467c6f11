/*
 * Supplies Retrofit with fastjson-based converters. Outgoing request bodies are serialized with
 * one stored SerializeConfig, and response bodies are parsed into the type Retrofit asks for. Each
 * factory call builds a new converter. The config is shared by every request converter, while each
 * response converter gets only its target type.
 */
package com.pelmevex.app130937.base.retrofit.converter;

import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    public final SerializeConfig serializeConfig;

    /**
     * Create an instance using the global {@link SerializeConfig} instance for conversion.
     */
    public static FastJsonConverterFactory create() {
        return create(SerializeConfig.getGlobalInstance());
    }

    /**
     * Create an instance using {@code serializeConfig} for conversion.
     */
    public static FastJsonConverterFactory create(SerializeConfig serializeConfig) {
        return new FastJsonConverterFactory(serializeConfig);
    }

    public FastJsonConverterFactory(SerializeConfig serializeConfig) {
        // The null check fails at construction, so a request converter is never built around a
        // missing config.
        if (serializeConfig == null) throw new NullPointerException("serializeConfig == null");
        this.serializeConfig = serializeConfig;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                      Annotation[] parameterAnnotations,
                      Annotation[] methodAnnotations,
                      Retrofit retrofit) {
        // The parameter type and annotations are ignored, because fastjson serializes the value
        // itself. One converter shape therefore serves every body parameter.
        return new FastJsonRequestBodyConverter<>(serializeConfig);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                      Annotation[] annotations,
                      Retrofit retrofit) {
        // Only the type is passed on. That type is what lets fastjson build generic results, such
        // as a list of entities.
        return new FastJsonResponseBodyConvert<>(type);
    }
}
