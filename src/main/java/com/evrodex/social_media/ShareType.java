/*
 * Enumerates the share kinds, STORY through MESSAGE plus ALL; $ENTRIES is built once from values()
 * and returned by getEntries.
 */
package com.evrodex.social_media;

import unnamed.ShareTypeCompanion;
import unnamed.hj1;
import unnamed.tv2;

public enum ShareType {
    
    STORY,
    POST,
    REEL,
    SPOTLIGHT,
    MESSAGE,
    ALL;
    
    private static final hj1 $ENTRIES = tv2.x(values());
    public static final ShareTypeCompanion Companion = new ShareTypeCompanion();

    public static hj1 getEntries() {
        return $ENTRIES;
    }
}
