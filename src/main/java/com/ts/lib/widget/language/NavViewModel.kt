/*
 * Holds the language picker's state: a list of languages filled by LanguageListLoader inside a
 * liveData block, and source and target language tags held in PreferenceLiveData objects. The list
 * is created at construction, but its block runs only while the list is observed.
 * initializeLanguage hands the view model to LanguageInitializer in viewModelScope, and onCleared
 * resets the list to empty.
 */
package com.ts.lib.widget.language

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.language.picker.LanguageInitializer
import app.language.picker.LanguageListLoader
import app.language.picker.PreferenceLiveData
import com.ts.lib.widget.language.model.LanguageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.Locale

@Keep
open class NavViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast works only while liveData returns a MutableLiveData; otherwise construction throws
     * ClassCastException.
     */
    open val languagesLiveData: MutableLiveData<List<LanguageModel.Language>> =
        loadLanguages() as MutableLiveData<List<LanguageModel.Language>>

    @JvmField
    val mutex = Mutex()

    companion object {
        var lanList: List<LanguageModel.Language>? = null
    }

    /**
     * The block runs on Dispatchers.Default once an observer becomes active, and is cancelled
     * after 5000 ms with no active observer.
     */
    private fun loadLanguages(): LiveData<List<LanguageModel.Language>> =
        liveData(Dispatchers.Default, 5000L) { LanguageListLoader(this@NavViewModel).load(this) }

    lateinit var sourceLanguageTag: MutableLiveData<String>

    open val sourceLanguage: MutableLiveData<String>
        get() = sourceLanguageTag

    lateinit var targetLanguageTag: MutableLiveData<String>

    open val targetLanguage: MutableLiveData<String>
        get() = targetLanguageTag

    init {
        // Source starts from Locale.ENGLISH.language, "en"; target starts from the device's
        // default language, for example "fr" on a French device.
        sourceLanguageTag = PreferenceLiveData(application, Locale.ENGLISH.language, 0)
        targetLanguageTag = PreferenceLiveData(application, Locale.getDefault().language, 1)
    }

    fun initializeLanguage() {
        viewModelScope.launch { LanguageInitializer(this@NavViewModel).initialize() }
    }

    public override fun onCleared() {
        super.onCleared()
        languagesLiveData.value = ArrayList()
    }
}
