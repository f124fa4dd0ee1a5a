/*
 * Produces one of many zero-argument default values, chosen by the type index that each static
 * instance fixes at construction and that invoke switches on. Some branches build a fresh value on
 * every call, such as random UUIDs, an IntHolder, a map of merge-field classes, a logging
 * interceptor or a value built around a new UiDispatcher. Others return constants such as a test
 * tag, null or Unit. Six branches report a missing composition local and then throw, so those
 * instances never yield a value. No branch changes the instance, so one instance can be invoked
 * any number of times.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.mailchimp.sdk.api.model.mergefields.Address;
import com.mailchimp.sdk.api.model.mergefields.StringMergeFieldValue;

import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.logging.HttpLoggingInterceptor;
import com.facebook.FacebookSdk;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueSupplier extends Lambda implements Function0 {
    /**
     * Each instance passes arity 0 to Lambda and a distinct index from 0 to 29, and only the index
     * affects invoke, so a new default needs both a new index and a matching case.
     */
    public static final DefaultValueSupplier uuidString = new DefaultValueSupplier(0, 0);
    public static final DefaultValueSupplier mainLooperOrNull = new DefaultValueSupplier(0, 1);
    public static final DefaultValueSupplier localConfiguration = new DefaultValueSupplier(0, 2);
    public static final DefaultValueSupplier localContext = new DefaultValueSupplier(0, 3);
    public static final DefaultValueSupplier localImageVectorCache = new DefaultValueSupplier(0, 4);
    public static final DefaultValueSupplier localResourceIdCache = new DefaultValueSupplier(0, 5);
    public static final DefaultValueSupplier localSavedStateRegistryOwner = new DefaultValueSupplier(0, 6);
    public static final DefaultValueSupplier localView = new DefaultValueSupplier(0, 7);
    public static final DefaultValueSupplier uuidObject = new DefaultValueSupplier(0, 8);
    public static final DefaultValueSupplier onFactory = new DefaultValueSupplier(0, 9);
    public static final DefaultValueSupplier defaultTestTag = new DefaultValueSupplier(0, 10);
    public static final DefaultValueSupplier uuidSecond = new DefaultValueSupplier(0, 11);
    public static final DefaultValueSupplier frameClock = new DefaultValueSupplier(0, 12);
    public static final DefaultValueSupplier unitOne = new DefaultValueSupplier(0, 13);
    public static final DefaultValueSupplier unitTwo = new DefaultValueSupplier(0, 14);
    public static final DefaultValueSupplier unitThree = new DefaultValueSupplier(0, 15);
    public static final DefaultValueSupplier classMergeFields = new DefaultValueSupplier(0, 16);
    public static final DefaultValueSupplier loggingInterceptor = new DefaultValueSupplier(0, 17);
    public static final DefaultValueSupplier appLinkPreferences = new DefaultValueSupplier(0, 18);
    public static final DefaultValueSupplier nullValue = new DefaultValueSupplier(0, 19);
    public static final DefaultValueSupplier unitFour = new DefaultValueSupplier(0, 20);
    public static final DefaultValueSupplier unitFive = new DefaultValueSupplier(0, 21);
    public static final DefaultValueSupplier unitSix = new DefaultValueSupplier(0, 22);
    public static final DefaultValueSupplier unitSeven = new DefaultValueSupplier(0, 23);
    public static final DefaultValueSupplier unitEight = new DefaultValueSupplier(0, 24);
    public static final DefaultValueSupplier unitNine = new DefaultValueSupplier(0, 25);
    public static final DefaultValueSupplier unitTen = new DefaultValueSupplier(0, 26);
    public static final DefaultValueSupplier unitEleven = new DefaultValueSupplier(0, 27);
    public static final DefaultValueSupplier unitTwelve = new DefaultValueSupplier(0, 28);
    public static final DefaultValueSupplier unitThirteen = new DefaultValueSupplier(0, 29);
    /**
     * Indexes 13 to 15 and 20 to 28 return Unit explicitly, and 29 or any unlisted value reaches
     * the default, which also returns Unit.
     */
    public final int type;

    public DefaultValueSupplier(int arity, int index) {
        super(arity);
        this.type = index;
    }

    @Override
    public final Object invoke() {
        // Serves only as the true value of the main-thread test below, so that test is nonzero
        // exactly when the current looper is the main looper.
        int one = 1;
        switch (this.type) {
            case 0:
                String uuidString = UUID.randomUUID().toString();
                return uuidString;
            case 1:
                // The choice between the two shared singletons is made on every call, by whether
                // the process has a main looper, rather than once.
                Object mainLooperOrNull = Looper.getMainLooper() != null ? MainLooperDefault.instance : FallbackDefault.instance;
                return mainLooperOrNull;
            case 2:
                CompositionLocals.reportMissing("LocalConfiguration");
                // Reached only if reportMissing returns; throwing null then raises a
                // NullPointerException, and cases 3 to 7 end the same way.
                throw null;
            case 3:
                CompositionLocals.reportMissing("LocalContext");
                throw null;
            case 4:
                CompositionLocals.reportMissing("LocalImageVectorCache");
                throw null;
            case 5:
                CompositionLocals.reportMissing("LocalResourceIdCache");
                throw null;
            case 6:
                CompositionLocals.reportMissing("LocalSavedStateRegistryOwner");
                throw null;
            case 7:
                CompositionLocals.reportMissing("LocalView");
                throw null;
            case 8:
                // Unlike case 0, cases 8 and 11 return the UUID object itself instead of its
                // string form.
                UUID randomUUID = UUID.randomUUID();
                return randomUUID;
            case 9:
                // A new holder starting at 1 is made on each call, so callers never share one.
                return new IntHolder(1);
            case 10:
                return "DEFAULT_TEST_TAG";
            case 11:
                UUID uuidSecond = UUID.randomUUID();
                return uuidSecond;
            case 12:
                Object companion = UiDispatcher.companion;
                Choreographer choreographer;
                // Choreographer.getInstance returns the calling thread's choreographer, so it is
                // fetched directly only on the main thread.
                if ((Looper.myLooper() != Looper.getMainLooper() ? 0 : one) != 0) {
                    choreographer = Choreographer.getInstance();
                }
                else {
                    // Off the main thread the choreographer is fetched on the main dispatcher.
                    MainDispatcher mainDispatcher = Dispatchers.main;
                    // runBlocking blocks the calling thread until ChoreographerTask finishes in
                    // MainContext, and its result is cast to Choreographer.
                    choreographer = (Choreographer) BuildersKt.runBlocking(MainContext.instance, new ChoreographerTask(2, null));
                }
                // The handler always targets the main looper, whatever thread runs this branch,
                // matching the main-thread choreographer obtained above.
                Handler mainHandler = MutableStateFactory.createAsyncHandler(Looper.getMainLooper());
                UiDispatcher dispatcher = new UiDispatcher(choreographer, mainHandler);
                // A new UiDispatcher is built on every call, and the result is what g.c returns
                // for its frameClock and the dispatcher itself.
                return kotlin.coroutines.g.c(dispatcher.frameClock, dispatcher);
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                // LinkedHashMap keeps insertion order, so iterating this map yields "string"
                // before "address".
                LinkedHashMap id = new LinkedHashMap();
                id.put("string", StringMergeFieldValue.class);
                id.put("address", Address.class);
                Object classMergeFields = new MergeFieldTypes(id);
                return classMergeFields;
            case 17:
                HttpLoggingInterceptor id2 = new HttpLoggingInterceptor();
                // Level.BODY logs request and response lines, headers and bodies, and each call
                // returns a new interceptor.
                id2.setLevel(HttpLoggingInterceptor.Level.BODY);
                return id2;
            case 18:
                // Mode 0 is Context.MODE_PRIVATE, and this branch depends on
                // FacebookSdk.getContext returning a usable context when invoked.
                Object appLinkPreferences = FacebookSdk.getContext().getSharedPreferences("com.facebook.sdk.APPLINK_INFO", 0);
                return appLinkPreferences;
            case 19:
                return null;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Covers index 29 and any index outside 0 to 29.
            default:
                return Unit.INSTANCE;
        }
    }
}
