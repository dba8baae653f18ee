/*
 * Holds one fixed PlatformCapability per share target and maps a free-form platform name to it.
 * Callers reach it through the INSTANCE singleton, either by get or by the named getters, and
 * every caller shares the same entries, built once at class load.
 */
package com.evrodex.social_media;

import java.util.Locale;

import unnamed.StringChecks;

public final class PlatformCapabilityRegistry {

    public static final int $stable = 0;
    /**
     * INSTANCE is created before the capability fields below are initialised. That does no harm
     * because the private constructor reads none of them, and get only reads them at call time.
     */
    public static final PlatformCapabilityRegistry INSTANCE = new PlatformCapabilityRegistry();
    
    private PlatformCapabilityRegistry() {}
    
    // ---- predefined platform configs ----
    
    private static final PlatformCapability WHATSAPP = new PlatformCapability(
        "com.whatsapp",
        true,
        true,
        true,
        true,
        false,
        null,
        null,
        192,
        null
    );
    
    /**
     * Unlike the other entries this uses the eight-argument constructor, so it passes nothing for
     * the two trailing parameters the others supply.
     */
    private static final PlatformCapability INSTAGRAM = new PlatformCapability(
        "com.instagram.android",
        false,
        false,
        true,
        false,
        false,
        "Instagram ignores text on Android",
        "Instagram ignores text when sharing images on Android"
    );
    
    private static final PlatformCapability FACEBOOK = new PlatformCapability(
        "com.facebook.katana",
        true,
        true,
        true,
        false,
        false,
        null,
        null,
        192,
        null
    );
    
    private static final PlatformCapability TWITTER = new PlatformCapability(
        "com.twitter.android",
        true,
        true,
        true,
        true,
        false,
        null,
        null,
        192,
        null
    );
    
    private static final PlatformCapability LINKEDIN = new PlatformCapability(
        "com.linkedin.android",
        true,
        true,
        true,
        true,
        true,
        null,
        null,
        192,
        null
    );
    
    private static final PlatformCapability SNAPCHAT = new PlatformCapability(
        "com.snapchat.android",
        true,
        true,
        true,
        false,
        false,
        null,
        null,
        192,
        null
    );
    
    /**
     * TikTok has an entry here even though SocialPlatform has no matching constant, and it passes
     * 128 where the others pass 192.
     */
    private static final PlatformCapability TIKTOK = new PlatformCapability(
        "com.zhiliaoapp.musically",
        false,
        false,
        true,
        false,
        false,
        "TikTok ignores text on Android",
        null,
        128,
        null
    );
    
    // ---- lookup by platform name ----
    
    public final PlatformCapability get(String name) {
        // Lowercasing with Locale.ROOT keeps matching independent of device language, so
        // "LINKEDIN" becomes "linkedin" even where a Turkish default locale would produce a
        // dotless i. A null name throws NullPointerException here.
        String key = StringChecks.trim(name.toLowerCase(Locale.ROOT)).toString();
        switch (key) {
            case "whatsapp": return WHATSAPP;
            case "instagram": return INSTAGRAM;
            case "facebook": return FACEBOOK;
            // Both "twitter" and "x" resolve to the same TWITTER entry. Any unmatched key returns
            // null, so callers must handle an unknown platform.
            case "twitter":
            case "x": return TWITTER;
            case "linkedin": return LINKEDIN;
            case "snapchat": return SNAPCHAT;
            case "tiktok": return TIKTOK;
            default: return null;
        }
    }

    public final PlatformCapability getFACEBOOK() {
        return FACEBOOK;
    }

    public final PlatformCapability getINSTAGRAM() {
        return INSTAGRAM;
    }

    public final PlatformCapability getLINKEDIN() {
        return LINKEDIN;
    }

    public final PlatformCapability getSNAPCHAT() {
        return SNAPCHAT;
    }

    public final PlatformCapability getTIKTOK() {
        return TIKTOK;
    }

    public final PlatformCapability getTWITTER() {
        return TWITTER;
    }

    public final PlatformCapability getWHATSAPP() {
        return WHATSAPP;
    }
}
