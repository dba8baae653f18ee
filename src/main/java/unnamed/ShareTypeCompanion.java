package unnamed;

/** ShareType's companion (no members used). */
public final class ShareTypeCompanion {
}
