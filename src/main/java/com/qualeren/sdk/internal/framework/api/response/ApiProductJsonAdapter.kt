/*
 * Reads and writes ApiProduct as a JSON object for Moshi. fromJson scans the object once, maps
 * each known name through the options table to a local and skips unknown names. It then constructs
 * the product with absent fields left null, so no field is enforced here. Four adapters, obtained
 * from the Moshi instance at construction, do the per-value work: strings, a boxed Int for rank, a
 * String array shared by keywords and categories, and the nested Creatives type. toJson writes all
 * fourteen keys back in table order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiProductJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct>() {
  /**
   * Each name's index in this table is its branch in fromJson: for example rank is 7, keywords 10
   * and categories 12. The JSON key offer_label maps to the property offerLabel.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uid", "name", "shortName", "sector", "price", "link", "offer_label", "rank", "rootDomain",
      "site", "keywords", "creatives", "categories", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uid")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

  /**
   * GenericArrayTypeImpl describes String[] to Moshi, so a JSON array reads into an Array<String>.
   * This one instance is reused for both keywords and categories.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "keywords")

  /**
   * Resolved through Moshi by class, so the nested object is parsed by whatever adapter Moshi
   * supplies for Creatives.
   */
  private val creativesAdapter: JsonAdapter<ApiProduct.Creatives?> = moshi.adapter(ApiProduct.Creatives::class.java, emptySet(), "creatives")

  /**
   * The capacity hint is the exact length: 21 characters for "GeneratedJsonAdapter(", plus 10 for
   * "ApiProduct" and 1 for ")", makes 32.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ApiProduct").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiProduct {
      var uid: String? = null
      var name: String? = null
      var shortName: String? = null
      var sector: String? = null
      var price: String? = null
      var link: String? = null
      var offerLabel: String? = null
      var rank: Int? = null
      var rootDomain: String? = null
      var site: String? = null
      var keywords: Array<String>? = null
      var creatives: ApiProduct.Creatives? = null
      var categories: Array<String>? = null
      var diffOperation: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
          // A repeated key overwrites the value read earlier. An index with no branch cannot
          // occur, because selectName returns only positions in options or -1.
          when (reader.selectName(options)) {
              0 -> uid = stringAdapter.fromJson(reader)
              1 -> name = stringAdapter.fromJson(reader)
              2 -> shortName = stringAdapter.fromJson(reader)
              3 -> sector = stringAdapter.fromJson(reader)
              4 -> price = stringAdapter.fromJson(reader)
              5 -> link = stringAdapter.fromJson(reader)
              6 -> offerLabel = stringAdapter.fromJson(reader)
              7 -> rank = integerAdapter.fromJson(reader)
              8 -> rootDomain = stringAdapter.fromJson(reader)
              9 -> site = stringAdapter.fromJson(reader)
              10 -> keywords = stringArrayAdapter.fromJson(reader)
              11 -> creatives = creativesAdapter.fromJson(reader)
              12 -> categories = stringArrayAdapter.fromJson(reader)
              13 -> diffOperation = stringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue consumes a nested value of any depth, so an unknown object-valued
                  // key does not disturb the names that follow.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // Values are passed on exactly as read; an absent keywords key stays null rather than
      // becoming an empty array.
      return ApiProduct(
          uid = uid,
          name = name,
          shortName = shortName,
          sector = sector,
          price = price,
          link = link,
          offerLabel = offerLabel,
          rank = rank,
          rootDomain = rootDomain,
          site = site,
          keywords = keywords,
          creatives = creatives,
          categories = categories,
          diffOperation = diffOperation,
      )
  }

  /**
   * Nulls inside the object go through the field adapters, but a null product itself throws, as
   * the message explains.
   */
  override fun toJson(writer: JsonWriter, value_: ApiProduct?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uid")
      stringAdapter.toJson(writer, value_.uid)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("shortName")
      stringAdapter.toJson(writer, value_.shortName)
      writer.name("sector")
      stringAdapter.toJson(writer, value_.sector)
      writer.name("price")
      stringAdapter.toJson(writer, value_.price)
      writer.name("link")
      stringAdapter.toJson(writer, value_.link)
      writer.name("offer_label")
      stringAdapter.toJson(writer, value_.offerLabel)
      writer.name("rank")
      integerAdapter.toJson(writer, value_.rank)
      writer.name("rootDomain")
      stringAdapter.toJson(writer, value_.rootDomain)
      writer.name("site")
      stringAdapter.toJson(writer, value_.site)
      writer.name("keywords")
      // keywords and categories share stringArrayAdapter here just as they do when reading.
      stringArrayAdapter.toJson(writer, value_.keywords)
      writer.name("creatives")
      creativesAdapter.toJson(writer, value_.creatives)
      writer.name("categories")
      stringArrayAdapter.toJson(writer, value_.categories)
      writer.name("diffOperation")
      stringAdapter.toJson(writer, value_.diffOperation)
      writer.endObject()
  }
}
