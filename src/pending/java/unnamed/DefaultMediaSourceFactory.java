/*
 * Builds playable media sources from media items. It picks a child factory for each content type,
 * creates that child lazily through the shared state object kM, and caches it in the state's map
 * d. Settings sent in through c and a are stored on the state, written into the base factory under
 * that factory's lock, and forwarded to every child already cached; children created later receive
 * the stored values when they are made. Method b also fills unset live fields with this factory's
 * defaults, rebuilds the item if that changed anything, and wraps the result in a clipping source
 * when a clip start is set.
 */
package unnamed;

import android.net.Uri;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DefaultMediaSourceFactory implements da1 {
    public final UW dataSourceFactory;
    public final kM mediaSourceState;
    /**
     * The time and speed defaults equal the unset markers that b checks for: Long.MIN_VALUE + 1
     * for times and -Float.MAX_VALUE for speeds. Copying them into the builder therefore leaves
     * those fields unset.
     */
    public final long defaultStartPositionUs = -9223372036854775807L;
    public final long defaultEndPositionUs = -9223372036854775807L;
    public final long defaultWindowPositionUs = -9223372036854775807L;
    public final float defaultMaxSpeed = -3.4028235E38f;
    public final float defaultMinSpeed = -3.4028235E38f;
    /**
     * Method a mirrors this flag into the state and the base factory, and b reads it when handling
     * subtitles.
     */
    public boolean prepareEnabled = true;

    /**
     * Calls the public constructor of cls that takes one UW argument. Any failure, including a
     * missing constructor, an exception thrown by the constructor or a failed cast, is rethrown as
     * an IllegalStateException that wraps the cause.
     */
    public static da1 instantiate(Class cls, UW uw) {
        try {
            return (da1) cls.getConstructor(new Class[]{UW.class}).newInstance(new Object[]{uw});
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public DefaultMediaSourceFactory(UW uw, h00 baseFactory) {
        this.dataSourceFactory = uw;
        WJ0 drmProvider = new WJ0(14);
        this.mediaSourceState = new kM(baseFactory, drmProvider);
        // If the given factory differs by reference from the one the state holds, the state adopts
        // it and empties both maps c and d, so nothing cached before the swap is kept.
        if (uw != (UW) this.mediaSourceState.e) {
            this.mediaSourceState.e = uw;
            ((HashMap) this.mediaSourceState.c).clear();
            ((HashMap) this.mediaSourceState.d).clear();
        }
    }

    /**
     * Stores the provider on the state so that children created later receive it. It also sets the
     * provider on the base factory under that factory's lock and pushes it to each cached child,
     * then returns this for chaining.
     */
    @Override
    public final da1 c(WJ0 drmProvider) {
        kM state = this.mediaSourceState;
        state.f = drmProvider;
        h00 baseFactory = (h00) state.a;
        synchronized (baseFactory) {
            baseFactory.c = drmProvider;
        }
        for (da1 factory : (Collection<da1>) ((HashMap) state.d).values()) {
            factory.c(drmProvider);
        }
        return this;
    }

    /**
     * Sends the flag along the same path as c: this object, the state, the base factory under its
     * lock, and every cached child all receive z.
     */
    @Override
    public final da1 a(boolean z) {
        this.prepareEnabled = z;
        kM state = this.mediaSourceState;
        state.b = z;
        h00 baseFactory = (h00) state.a;
        synchronized (baseFactory) {
            baseFactory.b = z;
        }
        for (da1 factory : (Collection<da1>) ((HashMap) state.d).values()) {
            factory.a(z);
        }
        return this;
    }

    @Override
    public final Oq b(G91 mediaItem) {
        G91 resolvedItem = mediaItem;
        // Calling getClass here throws a NullPointerException when the item has no local
        // configuration b, which everything below reads.
        mediaItem.b.getClass();
        String scheme = mediaItem.b.a.getScheme();
        if (scheme != null && scheme.equals("ssai")) {
            throw null;
        }
        if (Objects.equals(mediaItem.b.b, "application/x-image-uri")) {
            long imageDuration = mediaItem.b.e;
            int utilValue = fw2.a;
            throw null;
        }
        z91 source = mediaItem.b;
        int contentType = fw2.G(source.a, source.b);
        // A set duration, meaning anything other than the unset marker, sets the base factory's
        // field d to 1 under its lock before the child factory is looked up.
        if (mediaItem.b.e != -9223372036854775807L) {
            h00 baseFactory = (h00) this.mediaSourceState.a;
            synchronized (baseFactory) {
                baseFactory.d = 1;
            }
        }
        da1 factory;
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The cache is keyed by the boxed content type. On a miss, the state's supplier for
            // that type creates the child, which then receives the stored provider f and flag b
            // before it is cached, so it matches settings applied earlier through c and a.
            kM state = this.mediaSourceState;
            HashMap factories = (HashMap) state.d;
            factory = (da1) factories.get(contentType);
            if (factory == null) {
                factory = (da1) state.c(contentType).get();
                factory.c((WJ0) state.f);
                factory.a(state.b);
                factories.put(contentType, factory);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        w91 liveBuilder = mediaItem.c.a();
        y91 liveConfig = mediaItem.c;
        // Each live field still holding its unset marker is given this factory's matching default.
        if (liveConfig.a == -9223372036854775807L) {
            liveBuilder.a = this.defaultStartPositionUs;
        }
        if (liveConfig.d == -3.4028235E38f) {
            liveBuilder.d = this.defaultMaxSpeed;
        }
        if (liveConfig.e == -3.4028235E38f) {
            liveBuilder.e = this.defaultMinSpeed;
        }
        if (liveConfig.b == -9223372036854775807L) {
            liveBuilder.b = this.defaultEndPositionUs;
        }
        if (liveConfig.c == -9223372036854775807L) {
            liveBuilder.c = this.defaultWindowPositionUs;
        }
        y91 adjustedConfig = new y91(liveBuilder);
        // The item is rebuilt only when the live configuration changed; otherwise the original
        // item goes to the child factory unchanged.
        if (!adjustedConfig.equals(mediaItem.c)) {
            new Ii1();
            List entryList = Collections.emptyList();
            dM1 emptyEntries = dM1.e;
            C91 emptyRequest = C91.a;
            t91 clipping = mediaItem.e;
            Ta clippingBuilder = new Ta();
            clippingBuilder.a = clipping.a;
            String mediaId = mediaItem.a;
            M91 metadata = mediaItem.d;
            mediaItem.c.a();
            C91 requestData = mediaItem.f;
            z91 itemSource = mediaItem.b;
            Uri uri;
            String mimeType;
            long duration;
            OG0 entries;
            // When the item has a source, its URI, MIME type, entries and duration carry over.
            // Otherwise the URI stays null, and the rebuilt item gets no source.
            if (itemSource != null) {
                mimeType = itemSource.b;
                uri = itemSource.a;
                entryList = itemSource.c;
                entries = itemSource.d;
                HG0 emptyIterator = OG0.b;
                dM1 noEntries = dM1.e;
                duration = itemSource.e;
            } else {
                uri = null;
                mimeType = null;
                duration = -9223372036854775807L;
                entries = emptyEntries;
            }
            w91 rebuiltBuilder = adjustedConfig.a();
            z91 rebuiltSource = uri != null ? new z91(uri, mimeType, null, entryList, entries, duration) : null;
            // A null media ID becomes the empty string and null metadata becomes the M91.y
            // default. Clipping carries over only field a, copied through the Ta builder.
            resolvedItem = new G91(mediaId == null ? "" : mediaId, new v91(clippingBuilder), rebuiltSource, new y91(rebuiltBuilder), metadata == null ? M91.y : metadata, requestData);
        }
        Oq createMediaSource = factory.b(resolvedItem);
        List subtitles = resolvedItem.b.d;
        if (!subtitles.isEmpty()) {
            Oq[] sources = new Oq[subtitles.size() + 1];
            sources[0] = createMediaSource;
            if (subtitles.size() > 0) {
                if (this.prepareEnabled) {
                    Xr0 formatBuilder = new Xr0();
                    ((E91) subtitles.get(0)).getClass();
                    ArrayList emptyLabels = Rc1.a;
                    formatBuilder.l = null;
                    ((E91) subtitles.get(0)).getClass();
                    formatBuilder.d = null;
                    ((E91) subtitles.get(0)).getClass();
                    formatBuilder.e = 0;
                    ((E91) subtitles.get(0)).getClass();
                    formatBuilder.f = 0;
                    ((E91) subtitles.get(0)).getClass();
                    formatBuilder.b = null;
                    ((E91) subtitles.get(0)).getClass();
                    formatBuilder.a = null;
                    new Zr0(formatBuilder);
                    ((E91) subtitles.get(0)).getClass();
                    throw null;
                }
                this.dataSourceFactory.getClass();
                E91 firstSubtitle = (E91) subtitles.get(0);
                new ArrayList<>(1);
                new HashSet<>(1);
                new CopyOnWriteArrayList<>();
                new CopyOnWriteArrayList<>();
                HG0 emptyIterator = OG0.b;
                dM1 emptyEntries = dM1.e;
                Collections.emptyList();
                dM1 noEntries = dM1.e;
                C91 emptyRequest = C91.a;
                Uri emptyUri = Uri.EMPTY;
                firstSubtitle.getClass();
                throw null;
            }
            createMediaSource = new Nb1(sources);
        }
        long clipStart = resolvedItem.e.a;
        // A clip start of Long.MIN_VALUE means no clipping. Any other start wraps the source, so a
        // start of 5000 gives tH(source, 5000, true).
        Oq result = clipStart != Long.MIN_VALUE ? new tH(createMediaSource, clipStart, true) : createMediaSource;
        resolvedItem.b.getClass();
        resolvedItem.b.getClass();
        return result;
    }
}
