/*
 * Collects image request settings and turns them into an immutable ImageRequest, filling each
 * unset value from RequestDefaults or a computed fallback. One constructor starts from
 * DefaultOptions. The other copies an existing request and keeps its resolved lifecycle, size
 * resolver and scale only when the same Context is passed. build resolves data, headers, tags,
 * lifecycle, size, scale and parameters in turn, and passes the explicitly set size resolver,
 * scale and precision separately as DefinedOptions. resetResolvers clears the fallbacks that come
 * from the context, so that build computes them again.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * This is the source of every value that build does not take from the builder itself, such as
     * the bitmap config, the cache policies and the dispatchers.
     */
    public RequestDefaults defaults;
    public Object data;
    public ImageTarget target;
    public PrecisionMode scale;
    public List transformations;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap tags;
    public final boolean allowConversion;
    public final boolean allowHardware;
    public final ParametersBuilder parameters;
    public Integer errorResId;
    public Integer placeholderResId;
    public Integer fallbackResId;
    public SizeResolver sizeResolver;
    public Scale contentScale;
    public LifecycleHandle lifecycle;
    /**
     * These are resolved values copied from an earlier request that was built with the same
     * Context; build falls back to them when sizeResolver or contentScale is null.
     */
    public SizeResolver fallbackSizeResolver;
    public Scale fallbackScale;

    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DefaultOptions.DEFAULTS;
        this.data = null;
        this.target = null;
        this.scale = null;
        this.transformations = EmptyList.INSTANCE;
        this.headersBuilder = null;
        this.tags = null;
        this.allowConversion = true;
        this.allowHardware = true;
        this.parameters = null;
        this.errorResId = null;
        this.placeholderResId = null;
        this.fallbackResId = null;
        this.sizeResolver = null;
        this.contentScale = null;
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }

    public final ImageRequest build() {
        // Null data is replaced by a sentinel, so the request always carries a non-null data
        // object.
        Object obj = this.data;
        if (obj == null) {
            obj = RequestDataDefaults.NULL_DATA;
        }
        Object obj2 = obj;
        ImageTarget target = this.target;
        RequestDefaults defaults = this.defaults;
        Bitmap.Config config = defaults.bitmapConfig;
        PrecisionMode scale = this.scale;
        if (scale == null) {
            scale = this.defaults.precision;
        }
        List transformations = this.transformations;
        TransitionProvider eventListener = this.defaults.transition;
        // Headers come from the builder when one exists; otherwise the shared default headers are
        // used.
        Headers.Builder builder = this.headersBuilder;
        Headers headers = null;
        if (builder != null) {
            headers = builder.build();
        }
        if (headers == null) {
            headers = ImageUtils.Companion.getDefaultHeaders();
        } else {
            Bitmap.Config[] validConfigs = ImageUtils.Companion.getAllowedConfigs();
        }
        LinkedHashMap map = this.tags;
        Tags resolvedTags = null;
        if (map != null) {
            resolvedTags = new Tags(CollectionUtils.toImmutableMap(map));
        }
        // Having no tag map, as happens with the first constructor, gives Tags.EMPTY.
        if (resolvedTags == null) {
            resolvedTags = Tags.EMPTY;
        }
        boolean z = this.defaults.allowHardware;
        boolean z2 = this.defaults.allowRgb565;
        CachePolicy memoryPolicy = this.defaults.memoryCachePolicy;
        CachePolicy diskPolicy = this.defaults.diskCachePolicy;
        CachePolicy networkPolicy = this.defaults.networkCachePolicy;
        Dispatcher dispatcher = this.defaults.interceptorDispatcher;
        Dispatcher dispatcher2 = this.defaults.fetcherDispatcher;
        Dispatcher dispatcher3 = this.defaults.decoderDispatcher;
        Dispatcher dispatcher4 = this.defaults.transformationDispatcher;
        // A lifecycle that was set explicitly or copied from a request with the same context is
        // used first; otherwise one is searched for starting from the context.
        LifecycleHandle resolvedLifecycle = this.lifecycle;
        if (resolvedLifecycle == null) {
            Context context = this.context;
            // Walks the wrapper chain until a context that holds a lifecycle is found.
            while (true) {
                // For example, a ContextWrapper around a LifecycleHolder takes one unwrap step and
                // then reads its lifecycle. A context that is neither a holder nor a wrapper ends
                // the search with null.
                if (context instanceof LifecycleHolder) {
                    resolvedLifecycle = ((LifecycleHolder) context).getLifecycle();
                } else if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                    continue;
                } else {
                    resolvedLifecycle = null;
                }
                break;
            }
            // A null result, whether from the search or from getLifecycle, falls back to
            // GlobalLifecycle.instance, so the request never gets a null lifecycle.
            if (resolvedLifecycle == null) {
                resolvedLifecycle = GlobalLifecycle.instance;
            }
        }
        LifecycleHandle lifecycle = resolvedLifecycle;
        SizeResolver resolvedSizeResolver = this.sizeResolver;
        // The order is: the explicit resolver, then the copied fallback, then a new
        // DisplaySizeResolver for the context.
        if (resolvedSizeResolver == null) {
            SizeResolver fallback = this.fallbackSizeResolver;
            if (fallback == null) {
                resolvedSizeResolver = new DisplaySizeResolver(this.context);
            } else {
                resolvedSizeResolver = fallback;
            }
        }
        Scale resolvedScale = this.contentScale;
        // The order is: the explicit scale, then the copied fallback, then Scale.FIT.
        if (resolvedScale == null && (resolvedScale = this.fallbackScale) == null) {
            if (this.sizeResolver instanceof ViewSizeResolver) {
                ViewSizeResolver viewResolver = (ViewSizeResolver) this.sizeResolver;
            }
            resolvedScale = Scale.FIT;
        }
        Scale scale2 = resolvedScale;
        ParametersBuilder parametersBuilder = this.parameters;
        // Parameters are turned into an immutable map; with no builder the result is
        // Parameters.EMPTY.
        Parameters resolvedParameters = parametersBuilder == null ? null : new Parameters(CollectionUtils.toImmutableMap(parametersBuilder.entries));
        if (resolvedParameters == null) {
            resolvedParameters = Parameters.EMPTY;
        }
        // DefinedOptions records only what was set on this builder and not the resolved values, so
        // a builder rebuilt from this request can tell explicit settings apart from fallbacks.
        return new ImageRequest(this.context, obj2, target, config, scale, transformations, eventListener, headers, resolvedTags, this.allowConversion, z, z2, this.allowHardware, memoryPolicy, diskPolicy, networkPolicy, dispatcher, dispatcher2, dispatcher3, dispatcher4, lifecycle, resolvedSizeResolver, scale2, resolvedParameters, this.errorResId, this.placeholderResId, this.fallbackResId, new DefinedOptions(this.sizeResolver, this.contentScale, this.scale), this.defaults);
    }

    public final void setPlaceholder(int i) {
        this.placeholderResId = i;
    }

    public final void setError(int i) {
        this.errorResId = i;
    }

    /**
     * After this call, build derives the lifecycle, size resolver and scale from the context again
     * unless they were set explicitly.
     */
    public final void resetResolvers() {
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }

    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        DefinedOptions options = request.definedOptions;
        // Only the explicitly defined precision, size resolver and scale go into the main fields,
        // so build still applies defaults for the rest.
        this.scale = options.precision;
        this.transformations = request.transformations;
        // Headers are opened again as an okhttp builder, and tags and parameters are put back into
        // builder forms; build turns them into immutable maps again.
        this.headersBuilder = request.headers.newBuilder();
        this.tags = MapUtils.toMutableMap(request.tags.entries);
        this.allowConversion = request.allowConversion;
        this.allowHardware = request.allowHardware;
        Parameters requestParameters = request.parameters;
        this.parameters = new ParametersBuilder(requestParameters);
        this.errorResId = request.errorResId;
        this.placeholderResId = request.placeholderResId;
        this.fallbackResId = request.fallbackResId;
        this.sizeResolver = options.sizeResolver;
        this.contentScale = options.scale;
        // The contexts are compared by reference. When they are the same, the earlier request's
        // resolved lifecycle, size resolver and scale become fallbacks. A different context clears
        // them, so that build resolves them for the new context.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.fallbackSizeResolver = request.sizeResolver;
            this.fallbackScale = request.scale;
            return;
        }
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }
}
