/*
 * Holds one ValueStream of untyped state values for shared use.
 */
package com.qualeren.sdk.internal.framework.data

import stream.ValueStream

class StateHolder {
    val state = ValueStream<Any>()
}
