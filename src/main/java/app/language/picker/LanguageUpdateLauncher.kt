/*
 * Fills a LanguageFragment's picker. On the IO dispatcher it asks the fragment for two language
 * lists, one for each scene type, and builds list items from them. It then switches to the main
 * thread to post those items.
 */
package app.language.picker

import androidx.annotation.WorkerThread
import com.ts.lib.widget.language.LanguageFragment
import com.ts.lib.widget.language.`LanguageViewModel$UseSceneType` as UseSceneType
import com.ts.lib.widget.language.model.LanguageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 内部类，用于为 LanguageFragment 加载并设置语言列表数据
 */
internal class LanguageUpdateLauncher(
    private val fragment: LanguageFragment,
    private val sceneType: UseSceneType,
    private val otherSceneType: UseSceneType,
    private val languages: List<LanguageModel.Language>?
) {

    /**
     * 在 IO 线程生成语言列表, 然后在主线程更新界面
     */
    @WorkerThread
    internal suspend fun launch() = withContext(Dispatchers.IO) {
        // A released fragment gets no update, and launch returns without doing any work.
        if (fragment.isReleased) return@withContext
        try {
            val context = fragment.context ?: return@withContext
            // A null language list is passed on as an empty list.
            val (list1, list2) = fragment.getLanguageLists(
                context, sceneType, otherSceneType, languages.orEmpty()
            )
            // 生成 ListItem
            val listItems = fragment.buildLanguageItems(list1, list2)
            // 更新UI
            withContext(Dispatchers.Main) {
                postLanguageMessage(fragment, listItems)
            }
        } catch (e: Exception) {
            // Any Exception is printed and not rethrown, so launch completes normally.
            e.printStackTrace()
        }
    }
}
