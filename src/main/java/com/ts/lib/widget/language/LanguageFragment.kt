/*
 * Shows a language picker in a sheet: a list of recently used languages, then a separator, then
 * the full language list, narrowed by a filter edit text. onAttach gets the two activity-scoped
 * view models and creates the receivers. onViewCreated reads three scene types from the arguments,
 * sets up the list and observes the activity's language LiveData. Each emission goes through
 * getLanguageLists, which resolves the recent history against the full list and stores the result
 * in the view model and preferences, and then through buildLanguageItems into the adapter. The
 * filter watcher is attached only between onResume and onPause, and the sheet-state receiver is
 * registered once per view and removed in onDestroyView.
 */
package com.ts.lib.widget.language

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.SheetStateReceiver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.transsion.translate.framework.BaseFragment
import com.ts.lib.repository.db.entity.RecentlyUsedLanguage
import com.ts.lib.widget.language.`LanguageViewModel$UseSceneType` as UseSceneType
import com.ts.lib.widget.language.`LanguageViewModel$UseSceneType`.*
import com.ts.lib.widget.language.model.LanguageModel

import app.core2.AppUtils

import databinding.FragmentLanguageOldBinding

import listener.ContainerTouchListener
import listener.LanguageFilterWatcher
import listener.RootTouchListener

import app.language.picker.ArrayResIds
import app.language.picker.LanguageAdapter
import app.language.picker.LanguageSelectViewModel
import app.language.picker.LayoutResIds
import app.language.picker.fetchRecentLanguages
import app.language.picker.loadRecentLanguages

import prefs.PreferencesProvider

import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * Open so that subclasses can override initViewModel; the lifecycle overrides are final, so the
 * setup order stays as written here.
 */
open class LanguageFragment : BaseFragment(LayoutResIds.fragment_language_old), View.OnClickListener {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned in onAttach through initViewModel, so it is set before onViewCreated reads it. It
     * holds the scene type, the current source and target languages and their record lists that
     * every list method reads and writes.
     */
    lateinit var viewModel: LanguageSelectViewModel

    /**
     * Set to null in onDestroyView; every use goes through ?. so a LiveData delivery or handler
     * message that arrives after that is ignored.
     */
    var adapter: LanguageAdapter? = null

    /**
     * Filled from the arguments in onViewCreated; the language list is observed only when both
     * this and targetSceneType are non-null.
     */
    private var sourceSceneType: UseSceneType? = null
    private var targetSceneType: UseSceneType? = null
    private lateinit var applicationContext: Context
    /**
     * Created in onAttach and registered for the sheet-state action in onViewCreated; it must be
     * the same instance that onDestroyView unregisters.
     */
    private var hideKeyboardReceiver: SheetStateReceiver? = null
    private var textWatcher: LanguageFilterWatcher? = null
    private lateinit var sheetStateReceiver: SheetStateReceiver

    /** Set once the view is gone: a list built off the main thread is then dropped. */
    var isReleased = false

    /** Shows a list built off the main thread (message 100, the items as obj). */
    val languageHandler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 100) {
            @Suppress("UNCHECKED_CAST")
            adapter?.setData(message.obj as List<Any?>)
        }
        // Returning true marks every message as handled, including messages with other what
        // values, which are simply dropped.
        true
    }

    private lateinit var binding: FragmentLanguageOldBinding

    /**
     * Activity-scoped, so languagesLiveData is shared with anything else using the same activity;
     * resolveRecentLanguage reads its current value directly.
     */
    lateinit var navViewModel: NavViewModel

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLanguageOldBinding.bind(view)

        requireContext().run {
            val backgroundLayoutParams =
                binding.viewBg.layoutParams
            val currentHeight = resources.displayMetrics.heightPixels.toDouble()
            val fraction = 0.7
            // The background takes 70% of the screen height; for example, 2400 px high gives (2400
            // * 0.7).toInt() = 1680 px.
            backgroundLayoutParams.height = (currentHeight * fraction).toInt()
        }

        // Each of the three keys must be present: casting a missing (null) value to the non-null
        // UseSceneType throws.
        sourceSceneType = requireArguments().getSerializable("sourceSceneType") as UseSceneType
        targetSceneType = requireArguments().getSerializable("targetSceneType") as UseSceneType
        val currentSceneType = requireArguments().getSerializable("currentSceneType") as UseSceneType
        // This scene type decides which recent list is shown, how AUTO is handled, whether
        // translation style applies and what isExcludedLanguage hides.
        viewModel.sceneType = currentSceneType

        adapter = LanguageAdapter(this@LanguageFragment)
        // Without the item animator, whole-list replacements from setData are not animated.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(
            context?.applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // input edit text
        textWatcher = LanguageFilterWatcher(this@LanguageFragment)

        val filter = IntentFilter("com.talpa.translate.ACTION_SHEET_STATE_CHANGE")
        // onAttach created hideKeyboardReceiver before this runs, so the !! holds. The same instance
        // is unregistered in onDestroyView, pairing one registration per view.
        val dispatcher: LocalBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        dispatcher.registerReceiver(hideKeyboardReceiver!!, filter)

        // History is read under the plain scene types, so the download types are mapped first:
        // SCENE_TYPE_DOWNLOAD_SOURCE reads SCENE_TYPE_SOURCE history, and
        // SCENE_TYPE_DOWNLOAD_TARGET reads SCENE_TYPE_TARGET.
        if (sourceSceneType != null && targetSceneType != null) {
            val sourceSceneTypeNew: UseSceneType =
                if (sourceSceneType == SCENE_TYPE_DOWNLOAD_SOURCE) SCENE_TYPE_SOURCE else sourceSceneType!!
            val targetSceneTypeNew: UseSceneType =
                if (targetSceneType == SCENE_TYPE_DOWNLOAD_TARGET) SCENE_TYPE_TARGET else targetSceneType!!
            // Runs on the main thread for each new list, so the runBlocking history reads in
            // getLanguageLists block it. It is bound to viewLifecycleOwner, so deliveries stop
            // with the view.
            val observer = Observer<List<LanguageModel.Language>> { languages ->
                val (recentList, allList) =
                    getLanguageLists(applicationContext, sourceSceneTypeNew, targetSceneTypeNew, languages)
                adapter?.setData(buildLanguageItems(recentList, allList))
            }
            val liveData = navViewModel.languagesLiveData
            liveData.observe(viewLifecycleOwner, observer)
        }

        val touchListener = RootTouchListener(this@LanguageFragment, 3)
        binding.rootLayout.setOnTouchListener(touchListener)

        val emptyTouchListener = ContainerTouchListener(1)
        binding.container.setOnTouchListener(emptyTouchListener)
    }

    /**
     * Runs before onViewCreated, which relies on applicationContext, both view models and
     * hideKeyboardReceiver being set here.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        applicationContext = context.applicationContext
        initViewModel()
        initNavViewModel()

        hideKeyboardReceiver = SheetStateReceiver(this)
        sheetStateReceiver = SheetStateReceiver(this)
    }

    /**
     * The adapter is cleared and isReleased is set before the receiver is unregistered, so late
     * list deliveries are dropped; the !! holds because onAttach always runs first.
     */
    final override fun onDestroyView() {
        adapter = null
        isReleased = true
        val dispatcher: LocalBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        dispatcher.unregisterReceiver(hideKeyboardReceiver!!)
        super.onDestroyView()
    }

    /**
     * The filter is cleared while the watcher is still attached, so the watcher also sees the
     * empty text before it is removed at the end. The keyboard is hidden using the edit text's
     * window token, or the focused view's token when the edit text has none.
     */
    final override fun onPause() {
        super.onPause()
        if (!ActivityManager.isUserAMonkey()) {
            binding.etLanguageFilter.setText("")
        }

        var windowToken: IBinder? = binding.etLanguageFilter.windowToken
        if (windowToken == null) {
            windowToken = requireActivity().currentFocus?.windowToken
        }
        if (windowToken != null) {
            val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
            binding.etLanguageFilter.clearFocus()
        }
        binding.etLanguageFilter.removeTextChangedListener(textWatcher)
    }

    /**
     * Pairs with the removal in onPause, so the watcher is attached only once per resume.
     */
    final override fun onResume() {
        super.onResume()
        binding.etLanguageFilter.addTextChangedListener(textWatcher)
    }

    final override fun onClick(v: View) {
    }

    /**
     * Returns (recent, all) for the current scene type. As side effects it sets the view model's
     * current source and target languages and their record lists, writes both to preferences, may
     * persist a seeded target entry, and for the plain source scene updates the stored translation
     * style.
     */
    fun getLanguageLists(
        context: Context,
        sourceType: UseSceneType,
        targetType: UseSceneType,
        languages: List<LanguageModel.Language>
    ): Pair<ArrayList<LanguageModel.Language>, ArrayList<LanguageModel.Language>> {
        // The scene's value as a Long selects which stored history each read returns.
        val sourceValue = sourceType.value.toLong()
        val targetValue = targetType.value.toLong()
        val sourceRecords: MutableList<RecentlyUsedLanguage> =
            runBlocking { fetchRecentLanguages(context, sourceValue) }
        val targetRecords: MutableList<RecentlyUsedLanguage> =
            runBlocking { loadRecentLanguages(context, targetValue) }
        val sourceList = ArrayList<LanguageModel.Language>()
        val targetList = ArrayList<LanguageModel.Language>()
        // An empty source history is seeded with the current source language; the key joins the
        // tag and the scene type's string form with "-".
        if (sourceRecords.isEmpty()) {
            val key = viewModel.sourceLanguage.languageTag + "-" + sourceType
            sourceRecords.add(
                RecentlyUsedLanguage(
                    usedSceneType = sourceType.value,
                    languageTag = viewModel.sourceLanguage.languageTag,
                    millis = System.currentTimeMillis(),
                    key = key
                )
            )
        }
        // Index into the translation style values; it stays 0 unless a stored style is found
        // below.
        var checkedItem = 0
        // An empty target history is seeded with the current target language and also persisted,
        // under targetType. An empty source history is seeded
        // only in memory.
        if (targetRecords.isEmpty()) {
            viewModel.saveRecentLanguages(Pair(viewModel.targetLanguage.languageTag, targetType))
            val key = viewModel.targetLanguage.languageTag + "-" + targetType
            targetRecords.add(
                RecentlyUsedLanguage(
                    usedSceneType = targetType.value,
                    languageTag = viewModel.targetLanguage.languageTag,
                    millis = System.currentTimeMillis(),
                    key = key
                )
            )
        }
        // Records whose tag cannot be matched to a current language are dropped, and the remaining
        // ones keep their stored order.
        for (record in sourceRecords) {
            val language = resolveRecentLanguage(record) ?: continue
            sourceList.add(language)
        }
        for (record in targetRecords) {
            val language = resolveRecentLanguage(record) ?: continue
            targetList.add(language)
        }
        // The first resolved record becomes the current source language and is saved under
        // "sourceLocaleKey". If nothing resolved, the view model keeps its previous source
        // records.
        if (sourceList.isNotEmpty()) {
            val language = sourceList[0]
            viewModel.sourceLanguage = language
            val languageTag = language.languageTag
            if (!ActivityManager.isUserAMonkey()) {
                PreferencesProvider.getPreferences()?.edit()?.putString("sourceLocaleKey", languageTag)?.apply()
            }
            viewModel.sourceRecords.clear()
            viewModel.sourceRecords.addAll(sourceList)
        }
        if (targetList.isNotEmpty()) {
            val language = targetList[0]
            viewModel.targetLanguage = language
            val languageTag = language.languageTag
            if (!ActivityManager.isUserAMonkey()) {
                PreferencesProvider.getPreferences()?.edit()?.putString("targetLocaleKey", languageTag)?.apply()
            }
            viewModel.targetRecords.clear()
            viewModel.targetRecords.addAll(targetList)
        }
        // The when has no else branch, so it must list every scene type: any new type needs a
        // branch here.
        val recentList = when (viewModel.sceneType) {
            SCENE_TYPE_DICT_SOURCE,
            SCENE_TYPE_SOURCE,
            SCENE_TYPE_DOWNLOAD_SOURCE,
            SCENE_TYPE_HUMAN_SOURCE,
            SCENE_TYPE_CONVERSE_SOURCE -> viewModel.sourceRecords
            SCENE_TYPE_DICT_TARGET,
            SCENE_TYPE_TARGET,
            SCENE_TYPE_DOWNLOAD_TARGET,
            SCENE_TYPE_HUMAN_TARGET,
            SCENE_TYPE_CONVERSE_TARGET -> viewModel.targetRecords
        }
        // Works on a copy, so the LiveData's own list is never reordered or filtered.
        var allList: MutableList<LanguageModel.Language> = languages.toMutableList()
        // Example: [en, AUTO, fr] becomes [AUTO, en, fr] here; in other scenes it becomes [en,
        // fr]. This match is case-sensitive, while the removal below ignores case and also drops
        // "und".
        if (viewModel.sceneType == SCENE_TYPE_DICT_SOURCE) {
            // the dictionary source list starts with the automatic detection entry
            val autoLanguage = allList.firstOrNull { it.languageTag == "AUTO" }
            if (autoLanguage != null) {
                allList.remove(autoLanguage)
                allList.add(0, autoLanguage)
            }
        } else {
            allList = allList.filterTo(ArrayList()) {
                !(it.languageTag.equals("AUTO", ignoreCase = true) || it.languageTag.equals("und", ignoreCase = true))
            }
        }
        val recentResult = ArrayList<LanguageModel.Language>()
        @Suppress("UNCHECKED_CAST")
        recentResult.addAll(recentList as List<LanguageModel.Language>)
        val allResult = ArrayList<LanguageModel.Language>()
        allResult.addAll(allList)
        if (viewModel.sceneType == SCENE_TYPE_SOURCE) {
            val languageTag = AppUtils.getAppLanguageTag(null)
            val values = context.resources.getStringArray(ArrayResIds.translate_result_style_entry_values)
            // The entries are read in the app's own language when one is set.
            var entriesContext = context
            if (languageTag != null) {
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocale(Locale.forLanguageTag(languageTag))
                entriesContext = context.createConfigurationContext(configuration)
            }
            val entries = entriesContext.resources.getStringArray(ArrayResIds.translate_result_style_entries)
            val style = if (ActivityManager.isUserAMonkey()) {
                ""
            } else {
                PreferencesProvider.getPreferences()?.getString("key_translate_style", "simple") ?: "simple"
            }
            // Example: if the stored style is at values index 2 and entries has at least three
            // items, checkedItem is 2. An unknown style gives -1, so checkedItem stays 0 and that
            // first value is written back. Under a monkey test the style is "" and index 0 is
            // used.
            val index = if (style == "") 0 else values.indexOf(style)
            if (index != -1 && index < entries.size) {
                checkedItem = index
            }
            // values must be non-empty, since index checkedItem is read even when no stored style
            // matched.
            val checkedValue = values[checkedItem]
            if (!ActivityManager.isUserAMonkey()) {
                PreferencesProvider.getPreferences()?.edit()?.putString("key_translate_style", checkedValue)?.apply()
            }
            val (position, styleValue) = Pair(checkedItem, values[checkedItem])
            // For the speech style both sections keep only languages whose locale language code
            // PreferencesProvider reports as supported, in their original order.
            if (styleValue == "speech") {
                val speechRecentList = ArrayList<LanguageModel.Language>()
                // Only the languages of the speech-language list kept at start are offered.
                val recentIterator = recentResult.iterator()
                while (recentIterator.hasNext()) {
                    val language = recentIterator.next()
                    if (PreferencesProvider.isLanguageSupported(language.locale.language)) speechRecentList.add(language)
                }
                val speechAllList = ArrayList<LanguageModel.Language>()
                val allIterator = allResult.iterator()
                while (allIterator.hasNext()) {
                    val language = allIterator.next()
                    if (PreferencesProvider.isLanguageSupported(language.locale.language)) speechAllList.add(language)
                }
                recentResult.clear()
                recentResult.addAll(speechRecentList)
                allResult.clear()
                allResult.addAll(speechAllList)
            }
        }
        return Pair(recentResult, allResult)
    }

    /**
     * Example: recent [en, fr] and all [de] give [(2,en), (2,fr), (3,separator), (4,de)]. The
     * separator depends on recentList being non-empty, so it is still added when every recent
     * entry is excluded.
     */
    fun buildLanguageItems(
        recentList: ArrayList<LanguageModel.Language>,
        allList: ArrayList<LanguageModel.Language>
    ): ArrayList<Pair<Int, Any>> {
        // item types: 2 recent language, 3 separator, 4 language from the full list
        val items = ArrayList<Pair<Int, Any>>()
        for (language in recentList) {
            if (isExcludedLanguage(language)) {
                continue
            }
            items.add(Pair(2, language))
        }
        if (recentList.isNotEmpty()) {
            items.add(Pair(3, Any()))
        }
        for (language in allList) {
            if (isExcludedLanguage(language)) {
                continue
            }
            items.add(Pair(4, language))
        }
        return items
    }

    /**
     * Only the dictionary scenes hide anything: the language already chosen on the other side is
     * hidden, unless that side is English. For example, in SCENE_TYPE_DICT_SOURCE with target
     * "fr", fr is left out of both sections; with target "en", nothing is hidden. Matching uses
     * Language equality, not the tag.
     */
    fun isExcludedLanguage(language: LanguageModel.Language): Boolean {
        when (viewModel.sceneType) {
            SCENE_TYPE_DICT_SOURCE -> {
                if (viewModel.targetLanguage.languageTag == Locale.ENGLISH.language) {
                    return false
                }
                if (language == viewModel.targetLanguage) {
                    return true
                }
            }
            SCENE_TYPE_DICT_TARGET -> {
                if (viewModel.sourceLanguage.languageTag == Locale.ENGLISH.language) {
                    return false
                }
                if (language == viewModel.sourceLanguage) {
                    return true
                }
            }
            else -> {
                return false
            }
        }
        return false
    }

    /**
     * The tag map is rebuilt from the current LiveData value on every call; a null value gives an
     * empty map, and then every record resolves to null. With duplicate tags the later language
     * wins.
     */
    fun resolveRecentLanguage(record: RecentlyUsedLanguage): LanguageModel.Language? {
        val languageMap: MutableMap<String, LanguageModel.Language> = HashMap()
        navViewModel.languagesLiveData.value?.let { languages ->
            run {
                for (language in languages) {
                    languageMap[language.languageTag] = language
                }
            }
        }
        if (!languageMap.containsKey(record.languageTag)) {
            // If there is no exact tag match, a language with the same display language is used.
            // For example, a record "zh-CN" can resolve to a listed "zh" when both display as the
            // same name in the default locale. The pick is the first match in the HashMap's
            // iteration order.
            val displayLanguage = Locale.forLanguageTag(record.languageTag).displayLanguage
            val secondaryLanguageMap: MutableMap<String, LanguageModel.Language> = LinkedHashMap()
            for ((key, value) in languageMap) {
                if (value.locale.displayLanguage == displayLanguage) {
                    secondaryLanguageMap[key] = value
                }
            }
            if (secondaryLanguageMap.isEmpty()) {
                return null
            }
            return secondaryLanguageMap.values.first()
        }

        return languageMap[record.languageTag]
    }

    /**
     * Scoped to the activity rather than the fragment, so the language list survives this
     * fragment. It requires an attached activity, which onAttach guarantees.
     */
    private fun initNavViewModel() {
        val viewModelStoreOwner: ViewModelStoreOwner = requireActivity()
        val application = activity?.application!!
        navViewModel = ViewModelProvider(viewModelStoreOwner, ViewModelProvider.AndroidViewModelFactory(application)).get(NavViewModel::class.java)
    }

    /**
     * Also activity-scoped, so the selection state outlives the sheet; subclasses may override
     * this to supply the view model another way, but they must assign viewModel.
     */
    open fun initViewModel() {
        val viewModelStoreOwner: ViewModelStoreOwner = requireActivity()
        val application = activity?.application!!
        viewModel = ViewModelProvider(viewModelStoreOwner, ViewModelProvider.AndroidViewModelFactory(application)).get(LanguageSelectViewModel::class.java)
    }
}
