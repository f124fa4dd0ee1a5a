/*
 * Holds independent top-level helpers that share no state. A composable remembers three objects
 * keyed on its arguments and passes them to CircularProgress.i. Plain functions merge scopes,
 * parse JSON and certificate bytes, read a bit field and test a position against layout bounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import com.google.gson.JsonParseException
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.NoSuchElementException
import androidx.compose.runtime.Composer

fun pointerInputContent(enabled: Boolean, content: rO1, modifier: wk2, composer: Composer, changed: Int) {
    var composerImpl: Composer = composer as Composer;
    composerImpl.U(-1344558920);
    // Change flags of the three arguments, as the restart group expects them
    var dirty = changed;
    // Each argument has a 3-bit slot in changed, at bits 0-2, 3-5 and 6-8. If the caller left a
    // slot at zero, the composer comparison fills it with 4, 32 or 256 for changed and 2, 16 or
    // 128 for unchanged.
    if ((changed and 6) == 0){
        dirty = (if (composerImpl.h(enabled)) 4 else 2) or changed;
    }
    if (changed and 48 == 0){
        dirty = dirty or if (composerImpl.g(content)) 32 else 16;
    }
    if (changed and 384 == 0){
        dirty = dirty or if (composerImpl.i(modifier)) 256 else 128;
    }
    // Mask 147 matches 146 only when all three slots read unchanged (2, 16 and 128 set) and bit 0
    // is clear; the body is skipped through M only if composerImpl.z() also holds.
    if ((dirty and 147) == 146 && composerImpl.z()) {
        composerImpl.M();
    } else {
        var enabledBits = dirty and 14;
        // The cached object is rebuilt when the enabled slot reads 4 (changed), when the composer
        // reports modifier changed, or when the slot still holds the empty marker.
        var dragObserverInvalid = (enabledBits == 4) or composerImpl.g(modifier);
        var dragObserverValue: Any? = composerImpl.I();
        var emptyMarker: cI = ComposerEmpty.a;
        if (dragObserverInvalid || dragObserverValue === emptyMarker) {
            dragObserverValue = vk2(modifier, enabled);
            composerImpl.c0(dragObserverValue);
        }
        var dragObserver: Gj2 = dragObserverValue as Gj2;
        var providerInvalid = composerImpl.i(modifier) or (enabledBits == 4);
        var providerValue: Any? = composerImpl.I();
        if (providerInvalid || providerValue === emptyMarker) {
            providerValue = xk2(modifier, enabled);
            composerImpl.c0(providerValue);
        }
        var offsetProvider: So1 = providerValue as So1;
        var selectionBackgroundModifier: Boolean = vl2.f(modifier.j().b);
        var dragObserverChanged: Boolean = composerImpl.i(dragObserver);
        var handlerValue: Any? = composerImpl.I();
        if (dragObserverChanged || handlerValue === emptyMarker) {
            handlerValue = yk2(dragObserver, null);
            composerImpl.c0(handlerValue);
        }
        @Suppress("UNCHECKED_CAST")
        var handler = handlerValue as suspend PointerInputScope.() -> Unit;
        // Shifting dirty left by 3 moves the enabled and content flags into the second and third
        // argument slots, matching their places in this call. The mask 1008 keeps bits 4 to 9.
        CircularProgress.i(offsetProvider, enabled, content, selectionBackgroundModifier, 0L, SuspendPointerInputElement(dragObserver, null, null, handler), composerImpl, dirty shl 3 and 1008);
    }
    var endRestartGroup: jK1? = composerImpl.t();
    if (endRestartGroup != null) {
        // Stores eb, built from the same arguments and the original changed value rather than
        // dirty.
        endRestartGroup.d = eb(enabled, content, modifier, changed);
    }
}
// Joins the member scopes of the given types into a single scope
fun createChainedScope(message: String, types: Collection<PS0>): Na1 {
    var scope: Na1
    var memberScopes = ArrayList<Na1>(CollectionUtils.p(types, 10));
    val iterator = types.iterator();
    while (iterator.hasNext()) {
        memberScopes.add(iterator.next().d0());
    }
    var scopeList = StringNormalizer.K(memberScopes);
    // Branches on scopeList.a: 0 gives Ma1.b, 1 gives the only element, and larger values give an
    // LD built from message and the array. Only that last case is then wrapped in HX0.
    when (scopeList.a) {
        0 -> scope = Ma1.b;
        1 -> scope = scopeList.get(0) as Na1;
        else -> scope = LD(message, scopeList.toTypedArray());
    }
    return if (scopeList.a > 1) HX0(scope) else scope;
}
fun parseViewEventSession(jsonString: String): Mz2 {
    var mz2: Mz2;
    try {
        var jsonObject: RN0 = JsonHelper.Q(jsonString).i();
        var id = jsonObject.u("id").m();
        var sType: String = jsonObject.u("type").m();
        // type must equal the a of some Nz2 constant. Otherwise the NoSuchElementException below
        // escapes, because only the three caught exception types are turned into
        // JsonParseException.
        var sessionTypes = Nz2.values();
        for (sessionType in sessionTypes) {
            if (sessionType.a == sType) {
                // has_replay is optional: a missing key yields null instead of an error.
                var hasReplay = jsonObject.u("has_replay");
                var booleanOrNull = if (hasReplay == null) null else hasReplay.d();
                mz2 = Mz2(id, sessionType, booleanOrNull);
                return mz2;
            }
        }
        throw NoSuchElementException("Array contains no element matching the predicate.");
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", e);
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", e);
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", e);
    }
}
fun extractBits(inputInt: Int, startIndex: Int): Int {
    // Keeps five bits starting at startIndex; for example, 108 (0b1101100) with startIndex 2 gives
    // 0b11011, which is 27.
    return (inputInt shr startIndex) and 31;
}
// Whether the handle position lies inside the bounds of the field's layout
fun isPositionInBounds(manager: wk2, isStart: Boolean): Boolean {
    var fieldState: fY0? = manager.d;
    return if (fieldState != null) {
        var coordinates: YT0? = fieldState.c();
        if (coordinates != null) {
            var rectFromBounds: wK1 = AppUtils.toRectFromBounds(coordinates);
            var position: Long = manager.i(isStart);
            var x: Float = ElapsedTime.e(position);
            // Both edges are inclusive, so a point on the border counts as inside. Missing field
            // state or coordinates give false.
            if (rectFromBounds.a <= x && x <= rectFromBounds.c) {
                var y: Float = ElapsedTime.f(position);
                y >= (rectFromBounds.b) && (y <= rectFromBounds.d)
            } else {
                false
            }
        } else {
            false
        }
    } else {
        false
    }
}
@Throws(CertificateException::class)
fun parseCertificate(certificateBytes: ByteArray?): X509Certificate? {
    var x509Certificate: X509Certificate? = null;
    // Null or empty input returns null without calling the factory. Unparseable bytes raise
    // CertificateException from generateCertificate, and a certificate that is not X.509 throws
    // below.
    if (certificateBytes != null && certificateBytes.size != 0) {
        var certificate: Certificate = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(certificateBytes));
        x509Certificate = if (certificate is X509Certificate) {
            certificate
        } else {
            throw CertificateException("Not a X.509 certificate: ${certificate.type}")
        };
    }
    return x509Certificate;
}
