package evlenia

import com.google.protobuf.Int64Value

/**
 * Builds a new [Int64Value] by applying [block] to a fresh builder DSL.
 */
@kotlin.jvm.JvmName("-initializeint64Value")
public inline fun initializeint64Value(block: robrto.rrwsrrtt.() -> kotlin.Unit): Int64Value =
  robrto.rrwsrrtt._create(Int64Value.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this [Int64Value] with [block] applied to its builder DSL.
 */
public inline fun Int64Value.copy(block: robrto.rrwsrrtt.() -> kotlin.Unit): Int64Value =
  robrto.rrwsrrtt._create(this.toBuilder()).apply { block() }._build()
