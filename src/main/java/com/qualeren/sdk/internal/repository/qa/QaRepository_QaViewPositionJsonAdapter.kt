package com.qualeren.sdk.internal.repository.qa

import com.qualeren.sdk.internal.repository.qa.QaRepository.QaViewPosition
import nj.c0_2
import nj.f0_2
import nj.u_2
import nj.y_2
import oj.b_2

public class QaRepository_QaViewPositionJsonAdapter(
  moshi: f0_2,
  ) : u_2<QaViewPosition>() {
  /**
   * The index of each name here is the branch number matched in b().
   */
  private val options: y_2.a_2 = y_2.a_2.a("label", "link", "x1", "y1", "x2", "y2")

  private val stringAdapter: u_2<String?>

  private val intAdapter: u_2<Int>

  init {
    val emptySet = emptySet<Annotation>()

    // label and link share this adapter and both may be null.
    stringAdapter = moshi.c(String::class.java, emptySet, "label")

    intAdapter = moshi.c(Int::class.java, emptySet, "x1")
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("QaRepository.QaViewPosition").append(')')
  }

  override fun b(reader: y_2): QaViewPosition {
    var label: String? = null
    var link: String? = null
    var x1: Int? = null
    var y1: Int? = null
    var x2: Int? = null
    var y2: Int? = null
    reader.b()

    while (reader.f()) {
      // Names not in options are skipped and do not fail the read.
      when (reader.w(options)) {
        -1 -> {
          reader.y()
          reader.K()
        }
        0 -> label = stringAdapter.b(reader)
        1 -> link = stringAdapter.b(reader)
        // An explicit null for a coordinate fails at once, naming the field.
        2 -> x1 = intAdapter.b(reader) ?: throw b_2.m("x1", "x1", reader)
        3 -> y1 = intAdapter.b(reader) ?: throw b_2.m("y1", "y1", reader)
        4 -> x2 = intAdapter.b(reader) ?: throw b_2.m("x2", "x2", reader)
        5 -> y2 = intAdapter.b(reader) ?: throw b_2.m("y2", "y2", reader)
      }
    }
    reader.e()
    // label and link may be absent, but a missing coordinate throws here.
    return QaViewPosition(
        label = label,
        link = link,
        x1 = x1 ?: throw b_2.g("x1", "x1", reader),
        y1 = y1 ?: throw b_2.g("y1", "y1", reader),
        x2 = x2 ?: throw b_2.g("x2", "x2", reader),
        y2 = y2 ?: throw b_2.g("y2", "y2", reader)
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null.
   */
  override fun g(writer: c0_2, value_: QaViewPosition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written in this order; null label or link is passed on to the string
    // adapter.
    writer.b()
    writer.h("label")
    stringAdapter.g(writer, value_.label)
    writer.h("link")
    stringAdapter.g(writer, value_.link)
    writer.h("x1")
    intAdapter.g(writer, value_.x1)
    writer.h("y1")
    intAdapter.g(writer, value_.y1)
    writer.h("x2")
    intAdapter.g(writer, value_.x2)
    writer.h("y2")
    intAdapter.g(writer, value_.y2)
    writer.f()
  }
}
