/*
 * Generates a ChaCha20 keystream from the 16-word state held by the base class. init writes the
 * constants, the key into words 4 to 11 and the nonce into words 14 and 15. Words 12 and 13 form a
 * 64-bit block counter that reset zeroes and incrementCounter advances. processBlock runs the
 * block function on the state into keyStream and writes it out little-endian without touching the
 * counter, so callers must advance it between blocks to get new output.
 */
package unnamed;

public final class ChaCha20Engine extends StreamCipherBase {

	/**
	 * Both arrays must hold exactly 16 words or IllegalArgumentException is thrown; s is only
	 * read, never written.
	 */
	public static void chachaBlock(int[] s, int[] output) {
		if (s.length != 16) {
			throw new IllegalArgumentException();
		}
		if (output.length != 16) {
			throw new IllegalArgumentException();
		}
		int x0 = s[0], x1 = s[1], x2 = s[2], x3 = s[3];
		int x4 = s[4], x5 = s[5], x6 = s[6], x7 = s[7];
		int x8 = s[8], x9 = s[9], x10 = s[10], x11 = s[11];
		int x12 = s[12], x13 = s[13], x14 = s[14], x15 = s[15];

		// Ten passes of two rounds each, for 20 rounds in all: four quarter-rounds on the columns,
		// then four on the diagonals, with rotations of 16, 12, 8 and 7.
		for (int i = 20; i > 0; i -= 2) {
			x0 += x4;
			x12 = Integer.rotateLeft(x12 ^ x0, 16);
			x8 += x12;
			x4 = Integer.rotateLeft(x4 ^ x8, 12);
			x0 += x4;
			x12 = Integer.rotateLeft(x12 ^ x0, 8);
			x8 += x12;
			x4 = Integer.rotateLeft(x4 ^ x8, 7);

			x1 += x5;
			x13 = Integer.rotateLeft(x13 ^ x1, 16);
			x9 += x13;
			x5 = Integer.rotateLeft(x5 ^ x9, 12);
			x1 += x5;
			x13 = Integer.rotateLeft(x13 ^ x1, 8);
			x9 += x13;
			x5 = Integer.rotateLeft(x5 ^ x9, 7);

			x2 += x6;
			x14 = Integer.rotateLeft(x14 ^ x2, 16);
			x10 += x14;
			x6 = Integer.rotateLeft(x6 ^ x10, 12);
			x2 += x6;
			x14 = Integer.rotateLeft(x14 ^ x2, 8);
			x10 += x14;
			x6 = Integer.rotateLeft(x6 ^ x10, 7);

			x3 += x7;
			x15 = Integer.rotateLeft(x15 ^ x3, 16);
			x11 += x15;
			x7 = Integer.rotateLeft(x7 ^ x11, 12);
			x3 += x7;
			x15 = Integer.rotateLeft(x15 ^ x3, 8);
			x11 += x15;
			x7 = Integer.rotateLeft(x7 ^ x11, 7);

			x0 += x5;
			x15 = Integer.rotateLeft(x15 ^ x0, 16);
			x10 += x15;
			x5 = Integer.rotateLeft(x5 ^ x10, 12);
			x0 += x5;
			x15 = Integer.rotateLeft(x15 ^ x0, 8);
			x10 += x15;
			x5 = Integer.rotateLeft(x5 ^ x10, 7);

			x1 += x6;
			x12 = Integer.rotateLeft(x12 ^ x1, 16);
			x11 += x12;
			x6 = Integer.rotateLeft(x6 ^ x11, 12);
			x1 += x6;
			x12 = Integer.rotateLeft(x12 ^ x1, 8);
			x11 += x12;
			x6 = Integer.rotateLeft(x6 ^ x11, 7);

			x2 += x7;
			x13 = Integer.rotateLeft(x13 ^ x2, 16);
			x8 += x13;
			x7 = Integer.rotateLeft(x7 ^ x8, 12);
			x2 += x7;
			x13 = Integer.rotateLeft(x13 ^ x2, 8);
			x8 += x13;
			x7 = Integer.rotateLeft(x7 ^ x8, 7);

			x3 += x4;
			x14 = Integer.rotateLeft(x14 ^ x3, 16);
			x9 += x14;
			x4 = Integer.rotateLeft(x4 ^ x9, 12);
			x3 += x4;
			x14 = Integer.rotateLeft(x14 ^ x3, 8);
			x9 += x14;
			x4 = Integer.rotateLeft(x4 ^ x9, 7);
		}
		// Each input word is added back to its mixed value, with int overflow wrapping modulo 2^32
		// as the algorithm expects.
		output[0] = x0 + s[0];
		output[1] = x1 + s[1];
		output[2] = x2 + s[2];
		output[3] = x3 + s[3];
		output[4] = x4 + s[4];
		output[5] = x5 + s[5];
		output[6] = x6 + s[6];
		output[7] = x7 + s[7];
		output[8] = x8 + s[8];
		output[9] = x9 + s[9];
		output[10] = x10 + s[10];
		output[11] = x11 + s[11];
		output[12] = x12 + s[12];
		output[13] = x13 + s[13];
		output[14] = x14 + s[14];
		output[15] = x15 + s[15];
	}

	@Override
	public final void processBlock(byte[] block) {
		chachaBlock(this.state, this.keyStream);
		ByteUtil.intsToLittleEndian(block, this.keyStream);
	}

	@Override
	public final void reset() {
		this.state[13] = 0;
		this.state[12] = 0;
	}

	@Override
	public final void incrementCounter() {
		// Word 12 is the low half of the counter, and a wrap to 0 carries into word 13; for
		// example, 0xFFFFFFFF becomes 0 and word 13 goes from 5 to 6.
		this.state[12]++;
		if (this.state[12] == 0) {
			this.state[13]++;
		}
	}

	@Override
	public final String getAlgorithmName() {
		return "ChaCha20";
	}

	@Override
	public final void init(byte[] key, byte[] iv) {
		// A null key keeps the current key and only replaces the nonce
		if (key != null) {
			// Only 16- or 32-byte keys are accepted, and setConstants chooses the constant words
			// from that length.
			if (key.length != 16 && key.length != 32) {
				throw new IllegalArgumentException("ChaCha20 requires 128 bit or 256 bit key");
			}
			StreamCipherBase.setConstants(state, key.length);
			ByteUtil.littleEndianToInts(key, 0, state, 4, 4);
			// A 32-byte key fills words 4 to 7 from bytes 0 to 15 and words 8 to 11 from bytes 16
			// to 31; a 16-byte key starts both reads at byte 0, so the same bytes fill both
			// halves.
			ByteUtil.littleEndianToInts(key, key.length - 16, state, 8, 4);
		}
		// The nonce supplies 8 bytes as words 14 and 15; the counter words are left unchanged.
		ByteUtil.littleEndianToInts(iv, 0, state, 14, 2);
	}
}
