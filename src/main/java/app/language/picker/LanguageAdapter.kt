/*
 * Shows a language picker list whose entries are pairs of a view type and a
 * LanguageModel.Language, read from the base adapter's objects. Header rows get a title string.
 * Language rows show the locale's display name and are unavailable when they equal the language
 * already chosen on the opposite side, source versus target, in the fragment's view model.
 * Availability decides the click listener and marks, and the row's position next to the headers
 * decides its trailing icon.
 */
package app.language.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core2.AppUtilsKt.getLocaleDisplayName
import app.filter.FilterableAdapter
import commonbinding.TitleItemBinding
import languagebinding.ItemLanguageContentBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ts.lib.widget.language.LanguageFragment
import com.ts.lib.widget.language.`LanguageViewModel$UseSceneType` as UseSceneType
import com.ts.lib.widget.language.model.LanguageModel
import java.lang.ref.WeakReference

// View types: 1 and 3 are the "recently used" and "all languages" headers,
// 2 is a recently used entry and 4 an entry of the full list.
class LanguageAdapter(languageFragment: LanguageFragment) : FilterableAdapter() {
    @JvmField
    val fragmentRef: WeakReference<LanguageFragment?> = WeakReference(languageFragment)
    /**
     * Created on the first onCreateViewHolder call from the parent's context and reused for every
     * later holder.
     */
    private var inflater: LayoutInflater? = null
    /**
     * An element that is not such a pair, or an out-of-range position, throws inside the try and
     * is reported as 1, so it binds as a header.
     */
    override fun getItemViewType(position: Int): Int = try {
        (objects[position] as Pair<Int, LanguageModel.Language>).first
    } catch (_: Exception) {
        1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Types 1 and 3 expect the LanguageHeaderHolder that onCreateViewHolder builds for them;
        // every other type expects a LanguageItemHolder.
        if (viewType == 1) {
            (holder as LanguageHeaderHolder).setTitle(StringResIds.language_recently_used)
        } else if (viewType == 3) {
            (holder as LanguageHeaderHolder).setTitle(StringResIds.language_all_languages)
        } else {
            val itemHolder = holder as LanguageItemHolder
            val typeAndLang = objects[position] as Pair<Int, LanguageModel.Language>
            val language = typeAndLang.second
            itemHolder.selectedLanguage = language
            val context = itemHolder.context
            val resources = context.resources
            val displayName = getLocaleDisplayName(language.locale, resources)
            val itemBinding = itemHolder.binding
            itemBinding.title.text = displayName
            val parent = itemHolder.owner
            val fragment = parent.fragmentRef.get()
            val selectedLanguage = itemHolder.selectedLanguage
            // In any source scene the row is unavailable when its tag equals the current target
            // language's tag, and in any target scene when it equals the source's. Example: with
            // target tag "en" in SCENE_TYPE_SOURCE, the "en" row is unavailable.
            val isUnavailable: Boolean =
                if (fragment == null) false else {
                    val viewModel = fragment.viewModel
                    when (viewModel.sceneType) {
                        UseSceneType.SCENE_TYPE_CONVERSE_SOURCE,
                        UseSceneType.SCENE_TYPE_HUMAN_SOURCE,
                        UseSceneType.SCENE_TYPE_SOURCE,
                        UseSceneType.SCENE_TYPE_DOWNLOAD_SOURCE,
                        UseSceneType.SCENE_TYPE_DICT_SOURCE ->
                            selectedLanguage != null && (viewModel.targetLanguage.languageTag == selectedLanguage.languageTag)

                        UseSceneType.SCENE_TYPE_CONVERSE_TARGET,
                        UseSceneType.SCENE_TYPE_HUMAN_TARGET,
                        UseSceneType.SCENE_TYPE_TARGET,
                        UseSceneType.SCENE_TYPE_DOWNLOAD_TARGET,
                        UseSceneType.SCENE_TYPE_DICT_TARGET ->
                            selectedLanguage != null && (viewModel.sourceLanguage.languageTag == selectedLanguage.languageTag)
                    }
                }
            val enableClick = !isUnavailable
            val typeCode = typeAndLang.first
            val historyMark = itemBinding.historyMark
            val checkIcon = itemBinding.checkIcon
            val root = itemBinding.root
            val trailingIcon = itemBinding.trailingIcon
            when (typeCode) {
                4 -> {
                    // An unavailable entry gets no click listener and shows the check icon.
                    root.setOnClickListener(if (enableClick) itemHolder.primaryClick else null)
                    checkIcon.visibility = if (enableClick) View.GONE else View.VISIBLE
                    historyMark.visibility = View.GONE
                    // Position 0 gets the all-languages icon without looking at any neighbour.
                    if (position == 0) {
                        trailingIcon.visibility = View.VISIBLE
                        trailingIcon.setImageResource(DrawableResIds.ic_lang_all)
                    } else {
                        // The first entry after the "all languages" header shows the icon
                        val count = parent.itemCount
                        val neighbor = position - 1
                        // If the previous index is outside the adapter's range, the method returns
                        // and leaves the trailing icon as it was.
                        if (neighbor >= 0 && neighbor < count) {
                            val neighborType = parent.getItemViewType(neighbor)
                            if (neighborType == 3 || position == 0) {
                                trailingIcon.visibility = View.VISIBLE
                                trailingIcon.setImageResource(DrawableResIds.ic_lang_all)
                                return
                            }
                        } else {
                            return
                        }
                        // Other rows hide the icon but keep its space, since INVISIBLE differs
                        // from GONE, and resource 0 clears the image so a recycled view shows
                        // none.
                        trailingIcon.visibility = View.INVISIBLE
                        trailingIcon.setImageResource(0)
                    }
                }

                2 -> {
                    // Recently used rows keep their click listener even when unavailable;
                    // unavailability only shows the history mark.
                    root.setOnClickListener(itemHolder.secondaryClick)
                    checkIcon.visibility = View.GONE
                    historyMark.visibility = if (enableClick) View.GONE else View.VISIBLE
                    // Only a recently used row at position 0 shows the history icon.
                    if (position == 0) {
                        trailingIcon.visibility = View.VISIBLE
                        trailingIcon.setImageResource(DrawableResIds.ic_lang_history)
                    } else {
                        trailingIcon.visibility = View.INVISIBLE
                        trailingIcon.setImageResource(0)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflaterVal = inflater
        val layoutInflater = inflaterVal ?: run {
            val created = LayoutInflater.from(parent.context)
            inflater = created
            created
        }
        // Both header types share one title layout and differ only in the text set when binding.
        if (viewType == 1 || viewType == 3) {
            return LanguageHeaderHolder(TitleItemBinding.inflate(layoutInflater, parent))
        } else {
            // The binding is built by hand. Each required child is looked up in turn, and clSource
            // keeps the ID of the latest lookup, so the exception names the first missing view.
            // Example: if cb_check is found but iv_icon is not, the message ends with iv_icon's
            // resource name.
            val itemView = layoutInflater.inflate(LayoutResIds.item_language_content, parent, false)
            var clSource = IdResIds.cb_check
            val cbCheck = itemView.findViewById<View>(clSource) as ImageView?

            if (cbCheck != null) {
                clSource = IdResIds.iv_icon
                val ivIcon = itemView.findViewById<View>(clSource) as ImageView?

                if (ivIcon != null) {
                    clSource = IdResIds.tv_check_status
                    val tvCheckStatus = itemView.findViewById<View>(clSource) as TextView?

                    if (tvCheckStatus != null) {
                        clSource = IdResIds.tv_title
                        val tvTitle = itemView.findViewById<View>(clSource) as TextView?
                        if (tvTitle != null) {
                            // The root view must be a ConstraintLayout, otherwise this cast throws
                            // ClassCastException.
                            val binding = ItemLanguageContentBinding(
                                itemView as ConstraintLayout,
                                cbCheck,
                                ivIcon,
                                tvCheckStatus,
                                tvTitle
                            )
                            return LanguageItemHolder(this, binding)
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(
                        clSource
                    )
                )
            )
        }
    }
}
