/*
 * Lists the scenes a language picker serves, each in a source and target pair, with a fixed
 * integer code.
 */
package com.ts.lib.widget.language;

public enum LanguageViewModel$UseSceneType {
    SCENE_TYPE_SOURCE(0),
    SCENE_TYPE_TARGET(1),
    SCENE_TYPE_DICT_SOURCE(2),
    SCENE_TYPE_DICT_TARGET(3),
    SCENE_TYPE_DOWNLOAD_SOURCE(4),
    SCENE_TYPE_DOWNLOAD_TARGET(5),
    SCENE_TYPE_HUMAN_SOURCE(6),
    SCENE_TYPE_HUMAN_TARGET(7),
    SCENE_TYPE_CONVERSE_SOURCE(8),
    SCENE_TYPE_CONVERSE_TARGET(9);

    // Constructor
    LanguageViewModel$UseSceneType(int value) {
        this.value = value;
    }

    /**
     * Codes run 0 to 9 in declaration order and equal each ordinal; value stays fixed if constants
     * are reordered, the ordinal would not.
     */
    public final int value;

    // Getter
    public final int getValue() {
        return value;
    }
}
