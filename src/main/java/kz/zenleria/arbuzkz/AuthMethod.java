/*
 * Maps the wire numbers of the sign-in method enum to constants and back. forNumber resolves 0 to
 * 3 and returns null for anything else. The value map and the verifier hand that same lookup to
 * the protobuf lite runtime. UNRECOGNIZED stands for a number outside that range, and its number
 * cannot be read.
 */
package kz.zenleria.arbuzkz;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

/**
 * The auth_method enum of user.proto: how the stored user signed in.
 */
public enum AuthMethod implements EnumLite {
    Email(0),
    Phone(1),
    OAuth(2),
    Unknown(3),
    /**
     * UNRECOGNIZED has no wire number of its own, so getNumber refuses it instead of returning -1.
     */
    UNRECOGNIZED(-1);

    public static final int Email_VALUE = 0;
    public static final int Phone_VALUE = 1;
    public static final int OAuth_VALUE = 2;
    public static final int Unknown_VALUE = 3;
    private static final EnumLiteMap<AuthMethod> internalValueMap = new EnumLiteMap<AuthMethod>() {
        @Override
        public AuthMethod findValueByNumber(int number) {
            return AuthMethod.forNumber(number);
        }
    };
    private final int value;

    private static final class AuthMethodVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new AuthMethodVerifier();

        @Override
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber knows it. So 3 passes, while 4 and -1 do
            // not.
            return AuthMethod.forNumber(number) != null;
        }
    }

    AuthMethod(int value) {
        this.value = value;
    }

    public static AuthMethod forNumber(int number) {
        switch (number) {
            case 0:
                return Email;
            case 1:
                return Phone;
            case 2:
                return OAuth;
            case 3:
                return Unknown;
            default:
                return null;
        }
    }

    public static EnumLiteMap<AuthMethod> internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return AuthMethodVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
