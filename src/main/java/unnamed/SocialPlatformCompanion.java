package unnamed;

/** SocialPlatform's companion (no members used). */
public final class SocialPlatformCompanion {
}
