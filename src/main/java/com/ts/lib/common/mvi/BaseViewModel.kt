package com.ts.lib.common.mvi

import androidx.lifecycle.ViewModel

/**
 * A view model that takes the screen's intents.
 */
abstract class BaseViewModel<T> : ViewModel() {
    abstract fun handleIntent(intent: UiIntent)
}
