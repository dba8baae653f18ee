/*
 * Enumerates the social platforms; unlike PlatformCapabilityRegistry it uses X rather than TWITTER
 * and has no TikTok, and getEntries returns entries built once from values().
 */
package com.evrodex.social_media;

import unnamed.SocialPlatformCompanion;
import unnamed.hj1;
import unnamed.tv2;

public enum SocialPlatform {
    
    INSTAGRAM,
    SNAPCHAT,
    FACEBOOK,
    WHATSAPP,
    X,
    LINKEDIN;
    
    private static final hj1 $ENTRIES = tv2.x(values());
    public static final SocialPlatformCompanion Companion = new SocialPlatformCompanion();

    public static hj1 getEntries() {
        return $ENTRIES;
    }
}
