/*
 * Builds a fixed sequence of tokens in its static initializer and provides the three factories
 * that sequence uses. Literal tokens come from charToken, which creates a Token from the constant
 * 3, one character and null. Blank placeholders come from createBlankToken, which wraps a single
 * BlankRule. registerDefaults and the opening block each build a one-rule TokenRuleSet and a new
 * HashSet that no field keeps. The only field the class sets is ZERO.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.HashSet;

public abstract class TokenTable {
    public static final int ZERO;

    public TokenTable() {
    }

    // Builds the token layout once when the class loads; the created tokens are not kept.
    static {
        ZERO = 0;
        TokenRule[] rules = {new BaseRule()};
        // Rules are flattened. A TokenRuleSet given as a rule adds its members, and any other rule
        // is added itself. With the single BaseRule here, the set ends with one entry.
        AbstractCollection collection = new TokenRuleSet(rules.length);
        for (TokenRule rule : rules) {
            if (rule instanceof TokenRuleSet) {
                collection.addAll((TokenRuleSet) rule);
            } else {
                collection.add(rule);
            }
        }
        new HashSet<>();
        charToken('+');
        charToken('7');
        Token spaceToken = charToken(' ');
        // The same boxed tag value is attached to every tagged literal below.
        Integer tagMask = 14779;
        // Only literals followed by withTag carry the tag. The opening '+' and '7', and one later
        // space, are created without it.
        spaceToken.withTag(tagMask);
        charToken('(').withTag(tagMask);
        createBlankToken();
        createBlankToken();
        createBlankToken();
        charToken(')').withTag(tagMask);
        charToken(' ').withTag(tagMask);
        createBlankToken();
        createBlankToken();
        createBlankToken();
        charToken('-').withTag(tagMask);
        createBlankToken();
        createBlankToken();
        charToken('-').withTag(tagMask);
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        charToken(' ');
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        charToken(' ').withTag(tagMask);
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        charToken(' ').withTag(tagMask);
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        charToken(' ').withTag(tagMask);
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        charToken(' ').withTag(tagMask);
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        createBlankToken();
        // From here on, the sequence mixes registerDefaults calls, which create no Token, with
        // tagged spaces and one blank token.
        registerDefaults();
        registerDefaults();
        registerDefaults();
        charToken(' ').withTag(tagMask);
        registerDefaults();
        registerDefaults();
        registerDefaults();
        registerDefaults();
        charToken(' ').withTag(tagMask);
        registerDefaults();
        registerDefaults();
        registerDefaults();
        registerDefaults();
        charToken(' ').withTag(tagMask);
        registerDefaults();
        registerDefaults();
        registerDefaults();
        registerDefaults();
        createBlankToken();
        registerDefaults();
        registerDefaults();
        registerDefaults();
        registerDefaults();
        registerDefaults();
        registerDefaults();
        registerDefaults();
        charToken(' ').withTag(tagMask);
        registerDefaults();
        registerDefaults();
        registerDefaults();
        registerDefaults();
    }

    /**
     * Each call returns a new Token over a new one-rule array, so no two blank tokens share a
     * rules array.
     */
    public static Token createBlankToken() {
        TokenRule[] rules = {new BlankRule()};
        return new Token(rules);
    }

    /**
     * Each call returns a new Token, even for a character that was used before.
     */
    public static Token charToken(char c) {
        return new Token(3, Character.valueOf(c), null);
    }

    /**
     * Builds the same kind of one-rule set as the static block, here with a DefaultRule, and
     * returns nothing; its only effects are those of the rule and set constructors.
     */
    public static void registerDefaults() {
        TokenRule[] rules = {new DefaultRule()};
        AbstractCollection collection = new TokenRuleSet(rules.length);
        for (TokenRule rule : rules) {
            if (rule instanceof TokenRuleSet) {
                collection.addAll((TokenRuleSet) rule);
            } else {
                collection.add(rule);
            }
        }
        new HashSet<>();
    }
}
