/*
 * Stateless companion-object helpers for string matching, JSON parsing, resource lookups and view
 * settings, none of which call each other. The only shared state is TooltipHandler's pending and
 * active handlers, which setTooltipText reads and clears before it installs a new handler.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonParseException
import java.util.Locale

abstract class ViewUtils {
    companion object {
        // True when current equals other, or is other wrapped in one outer pair of parentheses.
        @JvmStatic
        fun matchesWrapped(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                // With current "(a)" and other "a", depth goes to 1 and then back to 0 at the last
                // index. The inner "a" is then trimmed and compared, so the result is true, while
                // an unbalanced "((a)" ends with depth above zero and returns false.
                var depth = 0
                for (index in 0 until current.length) {
                    val ch = current[index]
                    if (index == 0 && ch != '(') {
                        return false
                    }
                    if (ch == '(') {
                        depth++
                    } else if (ch == ')') {
                        // If depth returns to zero before the last character, the outer pair
                        // closes early; for example, "(a)(b)" fails at index 2.
                        depth--
                        if (depth == 0 && index != current.length - 1) {
                            return false
                        }
                    }
                }
                if (depth == 0) {
                    val inner = current.substring(1, current.length - 1)
                    // Only one outer pair is removed, and only the inner text is trimmed. So "( a
                    // )" matches "a", but "((a))" does not.
                    return inner.trim() == other
                }
            }
            return false
        }

        @JvmStatic
        fun parseCount(jsonString: String): CountAction {
            try {
                // All three caught exception types are rethrown as JsonParseException with the
                // original cause attached; any other exception propagates unchanged.
                val root = CardBrandParser.parse(jsonString).asObject()
                val countValue = root.get("count")
                return CountAction(countValue.asLong())
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            }
        }

        @JvmStatic
        fun getThemedDrawable(context: Context, id: Int): Drawable? {
            val resources = context.resources
            val theme = context.theme
            return ResourcesDrawables.getDrawable(resources, id, theme)
        }

        @JvmStatic
        fun getLocalizedString(context: Context, languageCode: LanguageCode, stringRes: Int): String {
            // The configuration is copied, so the context's own resources keep their locale; the
            // string comes from a temporary context built from the copy.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale(languageCode.code))
            val string = context.createConfigurationContext(configuration).getString(stringRes)
            return string
        }

        @JvmStatic
        fun isNightMode(resources: Resources): Boolean {
            // uiMode is masked with 48, and the result must equal exactly 32; every other masked
            // value gives false.
            return (resources.configuration.uiMode and 48) == 32
        }

        @JvmStatic
        fun isRtl(view: View): Boolean {
            return view.layoutDirection == 1
        }

        @JvmStatic
        fun toPorterDuffMode(value: Int, mode: PorterDuff.Mode?): PorterDuff.Mode? {
            // Codes other than 3, 5, 9, 14, 15 and 16 return the caller's fallback mode, which may
            // be null.
            if (value == 3) {
                return PorterDuff.Mode.SRC_OVER
            }
            if (value == 5) {
                return PorterDuff.Mode.SRC_IN
            }
            if (value == 9) {
                return PorterDuff.Mode.SRC_ATOP
            }
            return when (value) {
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> mode
            }
        }

        @JvmStatic
        fun setTooltipText(view: View, charSequence: CharSequence?) {
            // From API 26 the platform tooltip call is used, and the handler bookkeeping below is
            // skipped.
            if (Build.VERSION.SDK_INT >= 26) {
                TooltipSetter.setTooltip(view, charSequence)
                return
            }
            val pendingHandler = TooltipHandler.pending
            // A pending handler for this same view is dropped first, on both the clear path and
            // the set path.
            if (pendingHandler != null && pendingHandler.anchor === view) {
                TooltipHandler.setPending(null)
            }
            // Null or empty text removes the tooltip: it hides an active handler anchored here and
            // detaches the long-click and hover listeners.
            if (TextUtils.isEmpty(charSequence)) {
                val activeHandler = TooltipHandler.active
                if (activeHandler != null && activeHandler.anchor === view) {
                    activeHandler.hide()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
                return
            }
            // The new handler is not stored by this method.
            TooltipHandler(view, charSequence)
        }
    }
}
