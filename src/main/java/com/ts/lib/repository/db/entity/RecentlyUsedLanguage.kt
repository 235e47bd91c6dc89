package com.ts.lib.repository.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique key index, such as en-2 for tag en and scene 2, allows one row per tag and scene
 * pair.
 */
@Keep
@Entity(tableName = "recently_used_language", indices = [Index(value = ["key"], unique = true)])
data class RecentlyUsedLanguage(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    /**
     * 使用场景类型
     */
    var usedSceneType: Int,
    var languageTag: String,
    var millis: Long = 0,
    val key: String = "$languageTag-$usedSceneType"
)
