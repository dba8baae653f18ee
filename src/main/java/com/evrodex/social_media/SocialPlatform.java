/*
 * Enumerates the social platforms; unlike PlatformCapabilityRegistry it uses X rather than TWITTER
 * and has no TikTok, and getEntries returns entries built once from values().
 */
package com.evrodex.social_media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unnamed.SocialPlatformCompanion;

public enum SocialPlatform {
    
    INSTAGRAM,
    SNAPCHAT,
    FACEBOOK,
    WHATSAPP,
    X,
    LINKEDIN;
    
    private static final EnumEntries<SocialPlatform> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final SocialPlatformCompanion Companion = new SocialPlatformCompanion();

    public static EnumEntries<SocialPlatform> getEntries() {
        return $ENTRIES;
    }
}
