package unnamed;

public final class CodecInfo {
    public String codecString;

    public static CodecInfo parseFromBitstream(cx2 data) {
        String prefix;
        // Skips two bytes before the profile byte.
        data.H(2);
        int profileByte = data.u();
        // The profile is the upper seven bits of the byte.
        int profile = profileByte >> 1;
        // The level spans the low bit of the profile byte and the top five bits of the next byte.
        int level = ((data.u() >> 3) & 0x1f) | ((profileByte & 1) << 5);
        if (profile == 4 || profile == 5 || profile == 7) {
            prefix = "dvhe";
        } else if (profile == 8) {
            prefix = "hev1";
        } else {
            if (profile != 9) {
                // Profiles other than 4, 5, 7, 8 and 9 produce null.
                return null;
            }
            prefix = "avc3";
        }
        // For example, profile 5 with level 6 gives "dvhe.05.06", and with level 12 gives
        // "dvhe.05.12".
        return new CodecInfo(prefix + ".0" + profile + (level >= 10 ? "." : ".0") + level);
    }

    public CodecInfo() {
    }

    public CodecInfo(String codecString) {
        this.codecString = codecString;
    }
}
