package com.ts.lib.common.mvi

/**
 * An action a screen sends to its view model.
 */
interface UiIntent
