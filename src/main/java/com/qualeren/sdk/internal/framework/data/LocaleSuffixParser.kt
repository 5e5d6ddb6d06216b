package com.qualeren.sdk.internal.framework.data

internal object LocaleSuffixParser {

    /**
     * "en_US" gives "US", while null, "en" or "a_b_c" give null.
     */
    fun parse(localeName: String?): String? {
        val split = localeName?.split("_")
        if (split?.size != 2) {
            return null
        }

        return split[1]
    }

    /**
     * "en_US" and "en" give "en"; null gives null.
     */
    fun languagePart(localeName: String?): String? = localeName?.substringBefore("_")
}
