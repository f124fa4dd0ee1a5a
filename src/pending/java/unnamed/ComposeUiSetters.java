/*
 * Exposes a singleton and static fields for a default node factory, default actions and six node
 * setters. Each field is copied from the same-named constant when the class initializes.
 */
package unnamed;

public final class ComposeUiSetters {
    public static final ComposeUiSetters INSTANCE;
    public static final ComposeNodeFactory nodeFactory;
    public static final DefaultActions defaultActions;
    public static final ComposeNodeSetter fifthSetter;
    public static final ComposeNodeSetter secondSetter;
    public static final ComposeNodeSetter sixthSetter;
    public static final ComposeNodeSetter fourthSetter;
    public static final ComposeNodeSetter thirdSetter;
    public static final ComposeNodeSetter firstSetter;

    static {
        // The JVM runs this block once, during class initialization, so every field is set before
        // any code outside the class reads it.
        INSTANCE = new ComposeUiSetters();
        nodeFactory = ComposeNodeFactory.DEFAULT;
        defaultActions = DefaultActions.DEFAULT;
        fifthSetter = ComposeNodeSetter.FIFTH;
        secondSetter = ComposeNodeSetter.SECOND;
        sixthSetter = ComposeNodeSetter.SIXTH;
        fourthSetter = ComposeNodeSetter.FOURTH;
        thirdSetter = ComposeNodeSetter.THIRD;
        firstSetter = ComposeNodeSetter.FIRST;
    }
}
