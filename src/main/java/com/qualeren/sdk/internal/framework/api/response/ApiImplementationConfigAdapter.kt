package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.ApiImplementationConfig

import nj.c0_2
import nj.i0_2
import nj.p_2
import nj.u_2
import nj.y_2

/**
 * Any JSON name is accepted. Array values go into lists and all other values go into properties.
 */
class ApiImplementationConfigAdapter : u_2<ApiImplementationConfig>() {

    @p_2
    override fun b(jsonReader: y_2): ApiImplementationConfig {
        val properties = mutableMapOf<String, Any>()
        val lists = mutableMapOf<String, List<*>>()
        jsonReader.b()
        while (jsonReader.f()) {
            val name = jsonReader.n()
            // Token 1 opens an array
            val value = if (jsonReader.r() == 1) {
                buildList<Any> {
                    jsonReader.a()
                    while (jsonReader.f()) {
                        add(jsonReader.v())
                    }
                    jsonReader.d()
                }
            } else {
                jsonReader.v()
            }
            // Routing is by the value's runtime type, so a List produced by the else branch also
            // goes into lists.
            if (value is List<*>) {
                lists[name] = value
            } else {
                // A repeated name overwrites the earlier entry in the same map. A name seen once
                // as a scalar and once as an array ends up in both maps.
                properties.put(name, value)
            }
        }
        jsonReader.e()

        return ApiImplementationConfig(properties, lists)
    }

    @i0_2
    override fun g(writer: c0_2, config: ApiImplementationConfig?) {
        // Values that are not a String, Number or Boolean are written via toString, so they read
        // back as strings. A null value becomes "null".
        val valueWriter: (Any?) -> Unit = { value ->
            with(writer) {
                when (value) {
                    is String -> s(value)
                    is Number -> r(value)
                    is Boolean -> p(value)
                    else -> s(value.toString())
                }
            }
        }
        with(writer) {
            b()
            // All properties are written before any lists, so the output key order can differ from
            // the input. A null config writes no keys.
            config?.properties?.forEach {
                h(it.key)
                valueWriter.invoke(it.value)
            }

            config?.lists?.forEach { (key, list) ->
                h(key)
                a()
                list.forEach(valueWriter)
                e()
            }

            f()
        }
    }
}
