/*
 * Visibility level with a shared PUBLIC instance named public and flagged true.
 */
package unnamed;

public final class VisibilityLevel extends VisibilityBase {
	public static final VisibilityLevel PUBLIC = new VisibilityLevel("public", true);

	public VisibilityLevel(String name, boolean isPublicApi) {
		super(name, isPublicApi);
	}
}
