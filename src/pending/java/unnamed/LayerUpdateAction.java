/*
 * Serves a ripple host node in two modes. Mode 0 computes ripple alpha values: it uses the alpha
 * of the node's RippleConfig when one is present and non-null, and otherwise derives them from
 * theme and content color. Any other mode attaches or detaches the delegated ripple node so it
 * matches whether a RippleConfig is present. A node created this way gets a mode 0 instance of
 * this class as its alpha source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayerUpdateAction extends Lambda implements Function0 {
    public final int mode;
    public final RippleHostNode node;

    public LayerUpdateAction(RippleHostNode node, int mode) {
        super(0);
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        RippleHostNode node = this.node;
        switch (this.mode) {
            case 0:
                RippleConfig config = (RippleConfig) CompositionLocalReader.read(node, RippleDefaults.localConfig);
                if (config != null) {
                    RippleAlphaValues configuredAlpha = config.alpha;
                    if (configuredAlpha != null) {
                        return configuredAlpha;
                    }
                }
                // Example: in a light theme, content with luminance 0.8 gets the bright-content
                // alpha and content with 0.3 gets the dark-content alpha; a dark theme uses a
                // single alpha.
                long contentColor = ((ColorPalette) CompositionLocalReader.read(node, ContentColor.local)).value;
                // Light themes pick the alpha by content color luminance
                RippleAlphaValues alpha = ((ThemeColors) CompositionLocalReader.read(node, ThemeColorsLocal.local)).isLight()
                        ? ColorUtils.luminance(contentColor) > 0.5d ? RippleDefaults.lightThemeBrightContentAlpha : RippleDefaults.lightThemeDarkContentAlpha
                        : RippleDefaults.darkThemeAlpha;
                return alpha;
            default:
                // No config means no ripple: the existing delegate is removed and the field is
                // cleared so a later config can create a fresh one.
                if (((RippleConfig) CompositionLocalReader.read(node, RippleDefaults.localConfig)) == null) {
                    RippleDelegateNode rippleNode = node.rippleNode;
                    if (rippleNode != null) {
                        node.undelegate(rippleNode);
                        node.rippleNode = null;
                    }
                } else if (node.rippleNode == null) {
                    RippleColorAction colorAction = new RippleColorAction(node, 0);
                    LayerUpdateAction layerUpdateAction = new LayerUpdateAction(node, 0);
                    RippleStateKey stateKey = RippleLocals.defaultKey;
                    // RippleFlags.enabled is read only at creation, so changing it later does not
                    // replace an existing node.
                    boolean useCommonRipple = RippleFlags.enabled;
                    RippleDelegateNode created;
                    if (useCommonRipple) {
                        created = new CommonRippleNode(node.interactionSource, node.bounded, node.radius, colorAction, layerUpdateAction);
                    } else {
                        created = new PlatformRippleNode(node.interactionSource, node.bounded, node.radius, colorAction, layerUpdateAction);
                    }
                    node.delegate(created);
                    node.rippleNode = created;
                }
                return Unit.INSTANCE;
        }
    }
}
