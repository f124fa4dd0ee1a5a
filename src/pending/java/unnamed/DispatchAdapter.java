/*
 * Packs many small callbacks into one class, where the kind fixed at construction picks the
 * behavior inside each interface method. The behaviors score codec names for sorting, read
 * transport contexts from a SQLite database, and encode messages to bytes. They also cast or
 * project values and rebuild media entries, clipping, live settings, request info, metadata and
 * ratings from Bundles. Others start a tracker with its periodic monitor and resolve span results.
 * Methods share no state beyond kind, so a caller must build the instance with the kind its
 * interface method expects; any kind a method does not list falls into that method's default
 * branch.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.quasavia.sdk.viewmodel.PaymentOptionsViewModel;

public final class DispatchAdapter implements EventConsumer, CodecScoreProvider, CodecScoreFunction, BundleCreator, FeatureCallback, FramePredicate, ListenerEvent, ListenerAction, Id3FramePredicate, Function, GroupListener, HolderReader, DoubleMapper, SpanReader {
    /**
     * Fixed at construction and read by every switching method; one value can mean different
     * behaviors in different methods, since each method lists its own cases.
     */
    public final int kind;

    public DispatchAdapter(final int kind) {
        this.kind = kind;
    }

    // Ranks software decoders first and rejects the raw MTK decoder below API 26.
    @Override
    public final int sortKey(final Object o) {
        // Higher keys sort software decoders ahead; the default and kind 2 only test the
        // OMX.google prefix, kind 0 on LegacyCodecInfo and kind 2 on CodecInfo.
        switch (this.kind) {
            default: {
                return ((LegacyCodecInfo)o).name.startsWith("OMX.google") ? 1 : 0;
            }
            case 2: {
                return ((CodecInfo)o).name.startsWith("OMX.google") ? 1 : 0;
            }
            case 1: {
                // Example: "c2.android.aac.decoder" scores 1, "OMX.MTK.AUDIO.DECODER.RAW" scores
                // -1 when sdkInt is 25 and 0 when it is 26, and any other name scores 0.
                final String codecName = ((CodecInfo)o).name;
                int score;
                if (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android")) {
                    score = 1;
                }
                else if (DeviceInfo.sdkInt < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    score = -1;
                }
                else {
                    score = 0;
                }
                return score;
            }
            case 3: {
                // Same scoring as kind 1, but it casts to LegacyCodecInfo and reads the SDK level
                // from LegacyDeviceInfo.
                final String codecName = ((LegacyCodecInfo)o).name;
                int score;
                if (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android")) {
                    score = 1;
                }
                else if (LegacyDeviceInfo.sdkInt < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    score = -1;
                }
                else {
                    score = 0;
                }
                return score;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                // The join keeps only transport contexts referenced by at least one event, and
                // DISTINCT stops a context with many events from appearing more than once.
                final Cursor cursor = ((SQLiteDatabase)o).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                final ArrayList list;
                try {
                    list = new ArrayList<>();
                    // Each row becomes one built context from columns 1 to 3; column 0, the id, is
                    // selected but not read.
                    while (cursor.moveToNext()) {
                        final ContextBuilder builder = ContextFactory.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityCodec.fromValue(cursor.getInt(2));
                        final String extras = cursor.getString(3);
                        // A null extras column stays null, and any other value is decoded with
                        // Base64 flag 0, the default alphabet.
                        builder.extras = extras == null ? null : Base64.decode(extras, 0);
                        list.add(builder.build());
                    }
                }
                finally {
                    // The cursor is closed even when a builder call or the Base64 decode throws,
                    // and that exception then propagates.
                    cursor.close();
                }
                return list;
            }
            case 20: {
                // Kinds 19 and 20 hand the Throwable to two different static helpers on the view
                // model and return their result.
                return PaymentOptionsViewModel.d((Throwable)o);
            }
            case 19: {
                return PaymentOptionsViewModel.a((Throwable)o);
            }
            case 17: {
                // Kinds 16 and 17 only cast the input, so an object of another type throws
                // ClassCastException here.
                return (SecondaryValue)o;
            }
            case 16: {
                return (PrimaryValue)o;
            }
            case 13: {
                final ProtoMessage message = (ProtoMessage)o;
                final MessageEncoder encoder = EncoderHolder.encoder;
                // getClass on the encoder throws NullPointerException if the holder has no encoder
                // yet, before any bytes are written.
                encoder.getClass();
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(message, byteArrayOutputStream);
                }
                catch (final IOException ex) {}
                return byteArrayOutputStream.toByteArray();
            }
            case 12: {
                final GroupList groups = ((TrackGroupSource)o).getGroups();
                final DispatchTransform transform = new DispatchTransform(12);
                // Converts each group item through a kind-12 DispatchTransform and passes the
                // converted items to Defaults.copyOf, whose result is returned.
                return Defaults.copyOf(ExceptionTextResolver.transform(groups.items, transform));
            }
            case 11: {
                // Kinds 10 and 11 project a KeyValueEntry to its key and its value respectively.
                return ((KeyValueEntry)o).value;
            }
            case 10: {
                return ((KeyValueEntry)o).key;
            }
        }
    }

    @Override
    public final boolean matches(final int majorVersion, final int id0, final int id1, final int id2, final int id3) {
        switch (this.kind) {
            default: {
                // The input matches when all four ids equal one of the two listed sequences; with
                // majorVersion 2 the first three ids of a sequence are enough and id3 is ignored.
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
            }
            case 14: {
                // Kind 14 applies the same test as the default branch.
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
            }
        }
    }

    @Override
    public final void release(final Object o) {
        // Kind 25 disposes the target of a ListenerEntry; every other kind disposes the target of
        // a LegacyListenerEntry.
        switch (this.kind) {
            default: {
                ((LegacyListenerEntry)o).target.dispose();
                return;
            }
            case 25: {
                ((ListenerEntry)o).target.dispose();
                return;
            }
        }
    }

    @Override
    public final BundleValue fromBundle(final Bundle bundle) {
        // Every field is stored under its index written in base 36 by Integer.toString, so 0 to 9
        // map to "0" to "9", 10 to "a", 29 to "t" and 1000 to "rs".
        switch (this.kind) {
            case 5: {
                // Bundle.getString returns the "" default both when the key is absent and when it
                // maps to null.
                final String string = bundle.getString(Integer.toString(0, 36), "");
                string.getClass();
                final Bundle bundle2 = bundle.getBundle(Integer.toString(1, 36));
                LiveSettings live;
                if (bundle2 == null) {
                    live = LiveSettings.UNSET;
                }
                else {
                    // Missing keys give Long.MIN_VALUE + 1 for the three longs and
                    // -Float.MAX_VALUE for the two floats; kind 7 reads the same five keys from a
                    // top-level bundle.
                    live = new LiveSettings(bundle2.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle2.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle2.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle2.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle2.getFloat(Integer.toString(4, 36), -3.4028235E38f));
                }
                final Bundle bundle3 = bundle.getBundle(Integer.toString(2, 36));
                MetadataInfo metadata;
                if (bundle3 == null) {
                    // Each absent nested bundle falls back to that type's shared UNSET or EMPTY
                    // value instead of being parsed.
                    metadata = MetadataInfo.EMPTY;
                }
                else {
                    metadata = (MetadataInfo) MetadataInfo.CREATOR.fromBundle(bundle3);
                }
                final Bundle bundle4 = bundle.getBundle(Integer.toString(3, 36));
                ClippingProps clipping;
                if (bundle4 == null) {
                    clipping = ClippingProps.UNSET;
                }
                else {
                    clipping = (ClippingProps) ClippingConfig.CREATOR.fromBundle(bundle4);
                }
                final Bundle bundle5 = bundle.getBundle(Integer.toString(4, 36));
                RequestInfo request;
                if (bundle5 == null) {
                    request = RequestInfo.EMPTY;
                }
                else {
                    request = (RequestInfo) RequestInfo.CREATOR.fromBundle(bundle5);
                }
                return new MediaEntry(string, clipping, null, live, metadata, request);
            }
            case 6: {
                final ClippingBuilder clipping = new ClippingBuilder();
                final long start = bundle.getLong(Integer.toString(0, 36), 0L);
                // A stored start of -5 fails this check, while a missing start defaults to 0 and
                // passes.
                ComposeUiSetContent.requireArgument(start >= 0L);
                clipping.startMs = start;
                final long end = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                // A missing end keeps the Long.MIN_VALUE default, which passes; any other negative
                // end fails the check.
                ComposeUiSetContent.requireArgument(end == Long.MIN_VALUE || end >= 0L);
                clipping.endMs = end;
                clipping.relativeToLive = bundle.getBoolean(Integer.toString(2, 36), false);
                clipping.relativeToDefault = bundle.getBoolean(Integer.toString(3, 36), false);
                clipping.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false);
                return new ClippingProps(clipping);
            }
            case 7: {
                return new LiveSettings(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
            }
            case 8: {
                final RequestInfoBuilder builder = new RequestInfoBuilder();
                // Each of the three fields stays null when its key is absent.
                builder.uri = (Uri) bundle.getParcelable(Integer.toString(0, 36));
                builder.query = bundle.getString(Integer.toString(1, 36));
                builder.extras = bundle.getBundle(Integer.toString(2, 36));
                return new RequestInfo(builder);
            }
            case 9: {
                final MetadataBuilder metadata = new MetadataBuilder();
                metadata.title = bundle.getCharSequence(Integer.toString(0, 36));
                metadata.artist = bundle.getCharSequence(Integer.toString(1, 36));
                metadata.albumTitle = bundle.getCharSequence(Integer.toString(2, 36));
                metadata.albumArtist = bundle.getCharSequence(Integer.toString(3, 36));
                metadata.displayTitle = bundle.getCharSequence(Integer.toString(4, 36));
                metadata.subtitle = bundle.getCharSequence(Integer.toString(5, 36));
                metadata.description = bundle.getCharSequence(Integer.toString(6, 36));
                final byte[] byteArray = bundle.getByteArray(Integer.toString(10, 36));
                // The artwork type is left null unless key "t" exists, because getInt would report
                // 0 for a missing key.
                Integer value = null;
                if (bundle.containsKey(Integer.toString(29, 36))) {
                    value = bundle.getInt(Integer.toString(29, 36));
                }
                // The artwork bytes are cloned, so later writes to the bundle's array do not reach
                // the metadata.
                metadata.artworkData = ((byteArray == null) ? null : byteArray.clone());
                metadata.artworkDataType = value;
                metadata.artworkUri = (Uri) bundle.getParcelable(Integer.toString(11, 36));
                metadata.writer = bundle.getCharSequence(Integer.toString(22, 36));
                metadata.composer = bundle.getCharSequence(Integer.toString(23, 36));
                metadata.conductor = bundle.getCharSequence(Integer.toString(24, 36));
                metadata.genre = bundle.getCharSequence(Integer.toString(27, 36));
                metadata.compilation = bundle.getCharSequence(Integer.toString(28, 36));
                metadata.station = bundle.getCharSequence(Integer.toString(30, 36));
                metadata.extras = bundle.getBundle(Integer.toString(1000, 36));
                // A rating is parsed only when its key exists and holds a non-null bundle;
                // otherwise the builder's rating field is left untouched.
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    final Bundle bundle6 = bundle.getBundle(Integer.toString(8, 36));
                    if (bundle6 != null) {
                        metadata.userRating = (RatingValue) RatingValue.CREATOR.fromBundle(bundle6);
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    final Bundle bundle7 = bundle.getBundle(Integer.toString(9, 36));
                    if (bundle7 != null) {
                        metadata.overallRating = (RatingValue) RatingValue.CREATOR.fromBundle(bundle7);
                    }
                }
                // The numeric and boolean fields below are set only when their key exists, so
                // absent keys keep the builder's own defaults instead of 0 or false.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    metadata.trackNumber = bundle.getInt(Integer.toString(12, 36));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    metadata.totalTrackCount = bundle.getInt(Integer.toString(13, 36));
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    metadata.folderType = bundle.getInt(Integer.toString(14, 36));
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    metadata.isPlayable = bundle.getBoolean(Integer.toString(15, 36));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    metadata.recordingYear = bundle.getInt(Integer.toString(16, 36));
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    metadata.recordingMonth = bundle.getInt(Integer.toString(17, 36));
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    metadata.recordingDay = bundle.getInt(Integer.toString(18, 36));
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    metadata.releaseYear = bundle.getInt(Integer.toString(19, 36));
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    metadata.releaseMonth = bundle.getInt(Integer.toString(20, 36));
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    metadata.releaseDay = bundle.getInt(Integer.toString(21, 36));
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    metadata.discNumber = bundle.getInt(Integer.toString(25, 36));
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    metadata.totalDiscCount = bundle.getInt(Integer.toString(26, 36));
                }
                return new MetadataInfo(metadata);
            }
            case 21: {
                // The stored type must be 1; a missing percent reads as -1, which yields the
                // unrated PercentScore.
                ComposeUiSetContent.requireArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                final float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                if (percent == -1.0f) {
                    return new PercentScore();
                }
                return new PercentScore(percent);
            }
            default: {
                // The stored rating type selects which rating class is restored.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                RatingValue rating;
                // Types 0 to 3 restore heart, percent, star and thumb ratings in that order, and
                // any other value throws IllegalArgumentException with a message built from the
                // unknown type.
                if (ratingType != 0) {
                    if (ratingType != 1) {
                        if (ratingType != 2) {
                            if (ratingType != 3) {
                                throw new IllegalArgumentException(StringFormatter.prefixed(ratingType, "Unknown RatingType: "));
                            }
                            ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                            ComposeUiSetContent.requireArgument(ratingType == 3);
                            // Key "1" says whether a thumb rating was set and key "2" holds it;
                            // when key "1" is false or missing the unrated ThumbScore is built.
                            if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                                rating = new ThumbScore(bundle.getBoolean(Integer.toString(2, 36), false));
                            }
                            else {
                                rating = new ThumbScore();
                            }
                        }
                        else {
                            final int storedType = bundle.getInt(Integer.toString(0, 36), -1);
                            boolean typeMatches = false;
                            if (storedType == 2) {
                                typeMatches = true;
                            }
                            ComposeUiSetContent.requireArgument(typeMatches);
                            // Example: {"0": 2, "1": 5, "2": 3.5} gives StarScore(5, 3.5), while a
                            // missing key "2" gives the unrated StarScore(5); a missing key "1"
                            // means 5 stars.
                            final int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                            final float starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                            if (starRating == -1.0f) {
                                return new StarScore(maxStars);
                            }
                            rating = new StarScore(maxStars, starRating);
                        }
                    }
                    else {
                        final int storedType = bundle.getInt(Integer.toString(0, 36), -1);
                        boolean typeMatches = false;
                        if (storedType == 1) {
                            typeMatches = true;
                        }
                        ComposeUiSetContent.requireArgument(typeMatches);
                        final float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                        if (percent == -1.0f) {
                            return new PercentScore();
                        }
                        return new PercentScore(percent);
                    }
                }
                else {
                    final int storedType = bundle.getInt(Integer.toString(0, 36), -1);
                    boolean typeMatches = false;
                    if (storedType == 0) {
                        typeMatches = true;
                    }
                    ComposeUiSetContent.requireArgument(typeMatches);
                    // Same pattern as thumbs: key "1" marks a set rating and key "2" holds whether
                    // it is a heart.
                    if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                        return new HeartScore(bundle.getBoolean(Integer.toString(2, 36), false));
                    }
                    return new HeartScore();
                }
                // Only the thumb path and the rated star path reach this return; every other
                // branch returns or throws earlier.
                return rating;
            }
        }
    }

    // Starts the periodic monitor once, guarded by the crash shield.
    @Override
    public final void initialize(final boolean enabled) {
        // A false argument does nothing.
        if (enabled) {
            final AtomicBoolean started = TrackerBootstrap.started;
            final Class<TrackerBootstrap> type = TrackerBootstrap.class;
            // Locking the class object serializes this start with any other code that locks
            // TrackerBootstrap.class, while getAndSet lets only the first caller run the body.
            synchronized (type) {
                if (!CrashShield.isCrashing(type)) {
                    try {
                        if (!TrackerBootstrap.started.getAndSet(true)) {
                            final FeatureRegistry registry = FeatureRegistry.INSTANCE;
                            // The tracker is enabled only when SDK settings allow tracking, but
                            // the monitor below is scheduled either way.
                            if (SdkSettings.isTrackingEnabled()) {
                                TrackerBootstrap.enable();
                            }
                            final int ready = ActivityMonitor.ready;
                            if (!CrashShield.isCrashing(ActivityMonitor.class)) {
                                try {
                                    // The poll task starts at once and then runs 500 ms after each
                                    // previous run finishes.
                                    ActivityMonitor.executor.scheduleWithFixedDelay(ActivityMonitor.pollTask, 0L, 500, TimeUnit.MILLISECONDS);
                                }
                                catch (final Throwable t) {
                                    // A scheduling failure is reported for ActivityMonitor and not
                                    // rethrown, so the outer catch only sees failures from earlier
                                    // steps.
                                    CrashShield.handleThrowable(ActivityMonitor.class, t);
                                }
                            }
                        }
                    }
                    catch (final Throwable t) {
                        CrashShield.handleThrowable(type, t);
                    }
                }
            }
        }
    }

    /**
     * Receives group events and ignores them.
     */
    @Override
    public final void onEvent(final GroupEvent event) {
    }

    @Override
    public final SpanResult read(final ObjectHolder objectHolder) {
        switch (this.kind) {
            default: {
                // The default kind resolves with the default vertical alignment, and kind 28 uses
                // the default horizontal alignment instead.
                return ExceptionTextResolver.resolve(objectHolder, VerticalAlignment2.DEFAULT);
            }
            case 28: {
                return ExceptionTextResolver.resolve(objectHolder, HorizontalAlignment2.DEFAULT);
            }
            case 27: {
                final CoordinateMapper mapper = (CoordinateMapper)objectHolder.payload;
                // Maps both stored positions through the payload's mapper; the flag is true only
                // when the holder's crossed state equals 1.
                return new SpanResult(mapper.map(mapper.start), mapper.map(mapper.end), objectHolder.getCrossedState() == 1);
            }
        }
    }

    /**
     * Returns its input unchanged, so 2.5 maps to 2.5.
     */
    @Override
    public final double identity(final double value) {
        return value;
    }
}
