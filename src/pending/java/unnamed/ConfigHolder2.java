/*
 * Exposes one shared DefaultConfig, built when the interface initializes, whose policy is set to a
 * new StructuralEqualityPolicy.
 */
package unnamed;

public interface ConfigHolder2 {
	DefaultConfig defaultConfig = createDefaultConfig();

	static DefaultConfig createDefaultConfig() {
		DefaultConfig config = new DefaultConfig(0);
		config.policy = new StructuralEqualityPolicy(14);
		return config;
	}
}
