/*
 * Immutable description of one share target: its package name, which content kinds it takes,
 * whether a link share is preferred, and two optional notes. The second constructor applies a
 * defaults bit mask and then delegates to the first, which only stores values.
 */
package com.evrodex.social_media;

/** What one share target accepts, with notes on what it ignores. */
public final class PlatformCapability {
    public final String packageName;
    public final boolean supportsText;
    public final boolean supportsLink;
    public final boolean supportsImage;
    public final boolean supportsTextWithImage;
    public final boolean prefersLinkShare;
    /**
     * May be null, either when passed so or when the default-argument constructor has bit 64 set.
     */
    public final String textNote;
    public final String imageTextNote;

    public PlatformCapability(String packageName, boolean supportsText, boolean supportsLink, boolean supportsImage,
            boolean supportsTextWithImage, boolean prefersLinkShare, String textNote, String imageTextNote) {
        this.packageName = packageName;
        this.supportsText = supportsText;
        this.supportsLink = supportsLink;
        this.supportsImage = supportsImage;
        this.supportsTextWithImage = supportsTextWithImage;
        this.prefersLinkShare = prefersLinkShare;
        this.textNote = textNote;
        this.imageTextNote = imageTextNote;
    }

    /** Default-argument form: bit 64 of defaults leaves textNote unset (null), bit 128 imageTextNote. */
    public PlatformCapability(String packageName, boolean supportsText, boolean supportsLink, boolean supportsImage,
            boolean supportsTextWithImage, boolean prefersLinkShare, String textNote, String imageTextNote,
            int defaults, Object marker) {
        // For example, defaults 192 (64 | 128) nulls both notes and 64 nulls only textNote; the
        // marker argument is ignored.
        this(packageName, supportsText, supportsLink, supportsImage, supportsTextWithImage, prefersLinkShare,
                (defaults & 64) != 0 ? null : textNote, (defaults & 128) != 0 ? null : imageTextNote);
    }
}
