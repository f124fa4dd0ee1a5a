/*
 * A 16-byte block cipher that reports itself as CAST6. setKey expands the key into 48 round-value
 * pairs held in roundMasks and roundRotations, using tmpMasks, tmpRotations and state as working
 * space. encryptBlock and decryptBlock then read those pairs in opposite orders. setKey has to run
 * first, since before it every round value is zero, and a later setKey call changes the values
 * seen by every block call after it.
 */
package unnamed;

public final class Ay extends BlockCipherBase {
   /**
    * Four entries per round, starting at 4 * round, for 12 rounds; setKey stores only the low 5
    * bits of state words here, so every entry lies in 0 to 31.
    */
   public final int[] roundMasks = new int[48];
   /**
    * Whole 32-bit state words from setKey, laid out four per round like roundMasks; each block
    * step passes one entry from each array to the same f function.
    */
   public final int[] roundRotations = new int[48];

   /**
    * Working table of 192 = 24 * 8 values, filled by a counter that starts at 19 and adds 17
    * modulo 32, giving 19, 4, 21, 6 and so on.
    */
   public final int[] tmpMasks = new int[192];
   /**
    * Working table of 192 words that starts at 1518500249 and adds 1859775393 per entry, wrapping
    * on int overflow.
    */
   public final int[] tmpRotations = new int[192];
   public final int[] state = new int[8];

   public Ay() {
      super(0);
   }

   /**
    * Key groups are applied from 0 up to 11: six forward rounds, then six rounds with the steps
    * reversed. For example, round 3 reads entries from 3 * 4 = 12.
    */
   public final int encryptBlock(int inOff, int outOff, byte[] input, byte[] output) {
      // The four words come from inOff, inOff + 4, + 8 and + 12, and are written back at the same
      // steps from outOff.
      int a = BlockCipherBase.bytesToWord(inOff, input);
      int b = BlockCipherBase.bytesToWord(inOff + 4, input);
      int c = BlockCipherBase.bytesToWord(inOff + 8, input);
      int d = BlockCipherBase.bytesToWord(inOff + 12, input);

      int index;
      for(int round = 0; round < 6; ++round) {
         index = round * 4;
         // Each step XORs one word with a function of another word that the step leaves unchanged,
         // which lets decryptBlock undo it by running the steps in the opposite order.
         c ^= BlockCipherBase.f1(d, this.roundRotations[index], this.roundMasks[index]);
         b ^= BlockCipherBase.f2(c, this.roundRotations[index + 1], this.roundMasks[index + 1]);
         a ^= BlockCipherBase.f3(b, this.roundRotations[index + 2], this.roundMasks[index + 2]);
         d ^= BlockCipherBase.f1(a, this.roundRotations[index + 3], this.roundMasks[index + 3]);
      }

      for(index = 6; index < 12; ++index) {
         int keyIndex = index * 4;
         d ^= BlockCipherBase.f1(a, this.roundRotations[keyIndex + 3], this.roundMasks[keyIndex + 3]);
         a ^= BlockCipherBase.f3(b, this.roundRotations[keyIndex + 2], this.roundMasks[keyIndex + 2]);
         b ^= BlockCipherBase.f2(c, this.roundRotations[keyIndex + 1], this.roundMasks[keyIndex + 1]);
         c ^= BlockCipherBase.f1(d, this.roundRotations[keyIndex], this.roundMasks[keyIndex]);
      }

      BlockCipherBase.wordToBytes(a, outOff, output);
      BlockCipherBase.wordToBytes(b, outOff + 4, output);
      BlockCipherBase.wordToBytes(c, outOff + 8, output);
      BlockCipherBase.wordToBytes(d, outOff + 12, output);
      // Returns the number of bytes written, which is always one 16-byte block.
      return 16;
   }

   public final String getAlgorithmName() {
      return "CAST6";
   }

   public final int getBlockSize() {
      return 16;
   }

   /**
    * This walks key groups 11 down to 0, mirroring encryptBlock, so running it on encryptBlock's
    * output restores the input.
    */
   public final int decryptBlock(int inOff, int outOff, byte[] input, byte[] output) {
      int a = BlockCipherBase.bytesToWord(inOff, input);
      int b = BlockCipherBase.bytesToWord(inOff + 4, input);
      int c = BlockCipherBase.bytesToWord(inOff + 8, input);
      int d = BlockCipherBase.bytesToWord(inOff + 12, input);

      int index;
      // Groups 11 down to 6 are undone first, each in the step order c, b, a, d, which reverses
      // the d, a, b, c order encryptBlock used for them.
      for(int round = 0; round < 6; ++round) {
         index = (11 - round) * 4;
         c ^= BlockCipherBase.f1(d, this.roundRotations[index], this.roundMasks[index]);
         b ^= BlockCipherBase.f2(c, this.roundRotations[index + 1], this.roundMasks[index + 1]);
         a ^= BlockCipherBase.f3(b, this.roundRotations[index + 2], this.roundMasks[index + 2]);
         d ^= BlockCipherBase.f1(a, this.roundRotations[index + 3], this.roundMasks[index + 3]);
      }

      // Groups 5 down to 0 then use the order d, a, b, c; the very last step, with group 0, undoes
      // the first step of encryptBlock's round 0.
      for(index = 6; index < 12; ++index) {
         int keyIndex = (11 - index) * 4;
         d ^= BlockCipherBase.f1(a, this.roundRotations[keyIndex + 3], this.roundMasks[keyIndex + 3]);
         a ^= BlockCipherBase.f3(b, this.roundRotations[keyIndex + 2], this.roundMasks[keyIndex + 2]);
         b ^= BlockCipherBase.f2(c, this.roundRotations[keyIndex + 1], this.roundMasks[keyIndex + 1]);
         c ^= BlockCipherBase.f1(d, this.roundRotations[keyIndex], this.roundMasks[keyIndex]);
      }

      BlockCipherBase.wordToBytes(a, outOff, output);
      BlockCipherBase.wordToBytes(b, outOff + 4, output);
      BlockCipherBase.wordToBytes(c, outOff + 8, output);
      BlockCipherBase.wordToBytes(d, outOff + 12, output);
      return 16;
   }

   /**
    * Nothing is cleared, so the round values from the last setKey call stay in place.
    */
   public final void reset() {
   }

   /**
    * Keys longer than 64 bytes make System.arraycopy throw IndexOutOfBoundsException; shorter keys
    * are zero-padded, and only the first 32 bytes reach the eight state words.
    */
   public final void setKey(byte[] key) {
      int mask = 1518500249;
      int rotation = 19;

      int j;
      int index;
      for(int i = 0; i < 24; ++i) {
         for(j = 0; j < 8; ++j) {
            index = i * 8 + j;
            this.tmpRotations[index] = mask;
            mask += 1859775393;
            this.tmpMasks[index] = rotation;
            rotation += 17;
            rotation &= 31;
         }
      }

      int keyLength = key.length;
      byte[] keyBytes = new byte[64];
      System.arraycopy(key, 0, keyBytes, 0, keyLength);

      for(index = 0; index < 8; ++index) {
         this.state[index] = BlockCipherBase.bytesToWord(index * 4, keyBytes);
      }

      // Each of the 12 rounds runs two passes over the state and then takes that round's keys from it
      for(index = 0; index < 12; ++index) {
         // Round index uses working groups 2 * index and 2 * index + 1, eight entries each; round
         // 11 starts at entries 176 and 184, the last two groups.
         int pair = index * 2;
         int offset = index * 16;
         this.state[6] ^= BlockCipherBase.f1(this.state[7], this.tmpRotations[offset], this.tmpMasks[offset]);
         this.state[5] ^= BlockCipherBase.f2(this.state[6], this.tmpRotations[offset + 1], this.tmpMasks[offset + 1]);
         this.state[4] ^= BlockCipherBase.f3(this.state[5], this.tmpRotations[offset + 2], this.tmpMasks[offset + 2]);
         this.state[3] ^= BlockCipherBase.f1(this.state[4], this.tmpRotations[offset + 3], this.tmpMasks[offset + 3]);
         this.state[2] ^= BlockCipherBase.f2(this.state[3], this.tmpRotations[offset + 4], this.tmpMasks[offset + 4]);
         this.state[1] ^= BlockCipherBase.f3(this.state[2], this.tmpRotations[offset + 5], this.tmpMasks[offset + 5]);
         this.state[0] ^= BlockCipherBase.f1(this.state[1], this.tmpRotations[offset + 6], this.tmpMasks[offset + 6]);
         this.state[7] ^= BlockCipherBase.f2(this.state[0], this.tmpRotations[offset + 7], this.tmpMasks[offset + 7]);
         offset = (pair + 1) * 8;
         this.state[6] ^= BlockCipherBase.f1(this.state[7], this.tmpRotations[offset], this.tmpMasks[offset]);
         this.state[5] ^= BlockCipherBase.f2(this.state[6], this.tmpRotations[offset + 1], this.tmpMasks[offset + 1]);
         this.state[4] ^= BlockCipherBase.f3(this.state[5], this.tmpRotations[offset + 2], this.tmpMasks[offset + 2]);
         this.state[3] ^= BlockCipherBase.f1(this.state[4], this.tmpRotations[offset + 3], this.tmpMasks[offset + 3]);
         this.state[2] ^= BlockCipherBase.f2(this.state[3], this.tmpRotations[offset + 4], this.tmpMasks[offset + 4]);
         this.state[1] ^= BlockCipherBase.f3(this.state[2], this.tmpRotations[offset + 5], this.tmpMasks[offset + 5]);
         this.state[0] ^= BlockCipherBase.f1(this.state[1], this.tmpRotations[offset + 6], this.tmpMasks[offset + 6]);
         this.state[7] ^= BlockCipherBase.f2(this.state[0], this.tmpRotations[offset + 7], this.tmpMasks[offset + 7]);
         // After both passes, the round's values come from the state: the low 5 bits of words 0,
         // 2, 4 and 6, and the whole words 7, 5, 3 and 1, in that order.
         offset = index * 4;
         this.roundMasks[offset] = this.state[0] & 31;
         this.roundMasks[offset + 1] = this.state[2] & 31;
         this.roundMasks[offset + 2] = this.state[4] & 31;
         this.roundMasks[offset + 3] = this.state[6] & 31;
         this.roundRotations[offset] = this.state[7];
         this.roundRotations[offset + 1] = this.state[5];
         this.roundRotations[offset + 2] = this.state[3];
         this.roundRotations[offset + 3] = this.state[1];
      }

   }
}
