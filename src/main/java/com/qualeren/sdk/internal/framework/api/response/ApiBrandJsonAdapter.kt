/*
 * Converts ApiBrand objects to and from JSON objects with eighteen keys. The Moshi adapters for
 * String, Int, Boolean, String arrays and ApiBrand.Creatives are looked up once in the constructor
 * and reused on every call. fromJson matches each key by index against the options table and keeps
 * each decoded value in a nullable local. It builds ApiBrand only after the object ends, so absent
 * keys come out null. toJson writes all eighteen keys in a fixed order from the value's
 * properties; search_terms is the one key whose spelling differs from its property name.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ApiBrandJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrand>() {
  /**
   * The order of keys here fixes the index that selectName returns, and each when branch in
   * fromJson relies on that position. Inserting or reordering a key without renumbering the
   * branches sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "type",
      "title", "shortName", "link", "offerLabel", "description", "creatives", "rank", "site",
      "rootDomain", "search_terms", "hashtags", "keywords", "searchUrl", "recommendable",
      "categories", "diffOperation")

  /**
   * One String adapter serves all eleven String properties, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val creativesAdapter: JsonAdapter<ApiBrand.Creatives> =
      moshi.adapter(ApiBrand.Creatives::class.java, emptySet(), "creatives")

  /**
   * Asks for the boxed Integer type so that rank can be read and written as a nullable Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rank")

  /**
   * Shared by searchTerms, hashtags, keywords and categories. GenericArrayTypeImpl describes the
   * String array type for the Moshi lookup.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "searchTerms")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "recommendable")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiBrand").append(')')
    }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApiBrand {
    // Every field starts null and is overwritten only when its key appears. A missing key
    // therefore yields null, and a repeated key keeps the last value read.
    var uid: String? = null
    var type: String? = null
    var title: String? = null
    var shortName: String? = null
    var link: String? = null
    var offerLabel: String? = null
    var description: String? = null
    var creatives: ApiBrand.Creatives? = null
    var rank: Int? = null
    var site: String? = null
    var rootDomain: String? = null
    var searchTerms: Array<String>? = null
    var hashtags: Array<String>? = null
    var keywords: Array<String>? = null
    var searchUrl: String? = null
    var recommendable: Boolean? = null
    var categories: Array<String>? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> shortName = stringAdapter.fromJson(reader)
        4 -> link = stringAdapter.fromJson(reader)
        5 -> offerLabel = stringAdapter.fromJson(reader)
        6 -> description = stringAdapter.fromJson(reader)
        7 -> creatives = creativesAdapter.fromJson(reader)
        8 -> rank = intAdapter.fromJson(reader)
        9 -> site = stringAdapter.fromJson(reader)
        10 -> rootDomain = stringAdapter.fromJson(reader)
        11 -> searchTerms = stringArrayAdapter.fromJson(reader)
        12 -> hashtags = stringArrayAdapter.fromJson(reader)
        13 -> keywords = stringArrayAdapter.fromJson(reader)
        14 -> searchUrl = stringAdapter.fromJson(reader)
        15 -> recommendable = booleanAdapter.fromJson(reader)
        16 -> categories = stringArrayAdapter.fromJson(reader)
        17 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // selectName returned -1 for an unknown key, so both the name and its value must be
          // consumed before the loop calls hasNext again. For example, an extra "color" entry
          // holding a nested object is skipped whole.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eighteen values pass through as read, nulls included; no field is checked for presence
    // here.
    return ApiBrand(
        uid = uid,
        type = type,
        title = title,
        shortName = shortName,
        link = link,
        offerLabel = offerLabel,
        description = description,
        creatives = creatives,
        rank = rank,
        site = site,
        rootDomain = rootDomain,
        searchTerms = searchTerms,
        hashtags = hashtags,
        keywords = keywords,
        searchUrl = searchUrl,
        recommendable = recommendable,
        categories = categories,
        diffOperation = diffOperation
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ApiBrand?) {
    // The adapter itself rejects a null brand instead of writing JSON null, so callers writing a
    // nullable value must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call, even when its property is null. Whether such a null then
    // shows in the output depends on the writer's settings.
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("shortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("offerLabel")
    stringAdapter.toJson(writer, value_.offerLabel)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("creatives")
    creativesAdapter.toJson(writer, value_.creatives)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("site")
    stringAdapter.toJson(writer, value_.site)
    writer.name("rootDomain")
    stringAdapter.toJson(writer, value_.rootDomain)
    // The searchTerms property is written under search_terms, the same name fromJson accepts, so
    // output read back fills the same field.
    writer.name("search_terms")
    stringArrayAdapter.toJson(writer, value_.searchTerms)
    writer.name("hashtags")
    stringArrayAdapter.toJson(writer, value_.hashtags)
    writer.name("keywords")
    stringArrayAdapter.toJson(writer, value_.keywords)
    writer.name("searchUrl")
    stringAdapter.toJson(writer, value_.searchUrl)
    writer.name("recommendable")
    booleanAdapter.toJson(writer, value_.recommendable)
    writer.name("categories")
    stringArrayAdapter.toJson(writer, value_.categories)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value_.diffOperation)
    writer.endObject()
  }
}
