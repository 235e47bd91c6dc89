package com.ts.lib.common.mvi

/** Outcome of a repository request. */
enum class ReqState {
    Success,
    Error
}
