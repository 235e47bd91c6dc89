package com.ts.lib.widget.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.ts.lib.widget.language.`LanguageViewModel$UseSceneType` as UseSceneType
import com.ts.lib.widget.language.dict.DictionaryLanguageFragment

/**
 * Hosts the language picker over the screen that opened it: LanguageFragment, or
 * DictionaryLanguageFragment for the dictionary's scenes. A pick, or a touch beside the sheet,
 * finishes it. Its extras (sourceSceneType, targetSceneType, currentSceneType) are the fragment's
 * arguments.
 */
class LanguageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val current = intent.getSerializableExtra("currentSceneType")
            val fragment = if (current == UseSceneType.SCENE_TYPE_DICT_SOURCE || current == UseSceneType.SCENE_TYPE_DICT_TARGET) {
                DictionaryLanguageFragment()
            } else {
                LanguageFragment()
            }
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        /** Opens the picker for current, one side of the screen's pair of scenes (source, target). */
        @JvmStatic
        fun start(context: Context, source: UseSceneType, target: UseSceneType, current: UseSceneType) {
            context.startActivity(
                Intent(context, LanguageActivity::class.java)
                    .putExtra("sourceSceneType", source)
                    .putExtra("targetSceneType", target)
                    .putExtra("currentSceneType", current)
            )
        }
    }
}
