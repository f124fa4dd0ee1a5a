/*
 * IV parameter spec that also carries an int seed and a byte-array tag, both set once at
 * construction.
 */
package unnamed;

import javax.crypto.spec.IvParameterSpec;

public final class TaggedIvSpec extends IvParameterSpec {

    public final byte[] tag;
    public final int seed;

    public TaggedIvSpec(byte[] initData, int seed) {
        super(initData);
        this.seed = seed;
        this.tag = Hashes.cloneBytes(null);
    }
}
