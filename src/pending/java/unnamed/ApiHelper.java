/*
 * Static wrappers around single Android, java.util.concurrent and Retrofit calls, so callers reach
 * constructors, EditorInfo fields and future completion through one class. The methods share no
 * state and can be called in any order.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ApiHelper {
    /**
     * Both pattern counts are zero, so the pattern encrypts no blocks and skips none.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
    
    public static LocaleList createLocaleList(final Locale[] array) {
        return new LocaleList(array);
    }
    
    public static LocaleSpan createLocaleSpan(final LocaleList list) {
        return new LocaleSpan(list);
    }
    
    /**
     * A null hintLocales leaves the editor with no locale hints, while setHintLocales installs a
     * given list.
     */
    public static void clearHintLocales(final EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }
    
    public static void setHintLocales(final EditorInfo editorInfo, final LocaleList hintLocales) {
        editorInfo.hintLocales = hintLocales;
    }
    
    public static void completeFuture(final CompletableFuture completableFuture, final Object o) {
        // CompletableFuture.complete has no effect on an already completed future, and its boolean
        // result is dropped here, so only the first completion counts.
        completableFuture.complete(o);
    }
    
    public static void failFuture(final CompletableFuture completableFuture, final Throwable t) {
        completableFuture.completeExceptionally(t);
    }
    
    /**
     * Fails the future with the HTTP exception exactly as failFuture does with any Throwable.
     */
    public static void failFutureWithHttp(final CompletableFuture completableFuture, final HttpException ex) {
        completableFuture.completeExceptionally(ex);
    }
    
    public static void completeFutureWithResponse(final CompletableFuture completableFuture, final Response response) {
        completableFuture.complete(response);
    }
}
