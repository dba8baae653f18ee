/*
 * Enumerates the share kinds, STORY through MESSAGE plus ALL; $ENTRIES is built once from values()
 * and returned by getEntries.
 */
package com.evrodex.social_media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unnamed.ShareTypeCompanion;

public enum ShareType {
    
    STORY,
    POST,
    REEL,
    SPOTLIGHT,
    MESSAGE,
    ALL;
    
    private static final EnumEntries<ShareType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ShareTypeCompanion Companion = new ShareTypeCompanion();

    public static EnumEntries<ShareType> getEntries() {
        return $ENTRIES;
    }
}
