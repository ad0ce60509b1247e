package app.dynamite;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.q_2;
import androidx.core.app.u_2;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.bumptech.glide.load.engine.bitmap_recycle.l_2;
import com.bumptech.glide.manager.b_2;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.maps.a_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.gson.Gson;

import binder.TimedAuctionServiceConnection;
import creator.MapsCreator;
import kotlinx.serialization.c_2;
import proxy.CreatorProxy;
import strings.StringHelper;
import wrapper.WrappedObject;

public abstract class MapsDynamite implements l_2 {
    public static final b_2 defaultOptions = new b_2(2, null);
    public static final int status = 0;
    public static final c_2[] emptyArray = new c_2[0];
    public static volatile ClassLoader dynamiteClassLoader = null;
    public static Context moduleContext = null;
    public static volatile Thread loaderThread = null;
    public static MapsCreator renderer;

    /**
     * For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int i, int i2, Bitmap.Config config) {
        StringBuilder builder = StringHelper.startBuilder("[", i, "x", i2, "], ");
        builder.append(config);
        return builder.toString();
    }

    public static void postNotification(Context context, PushNotification pushNotification) {
        int i;
        if (pushNotification == null) {
            return;
        }
        String message = pushNotification.getMessage();
        if (message == null) {
            return;
        }
        String eventType = pushNotification.getEventType();
        String affectedRowId = pushNotification.getAffectedRowId();
        String title = pushNotification.getTitle();
        // Maps the event type to a notification id. Unknown or null types fall through to 1. The
        // values 6 through 11 and 13 are what the lot branch below tests for.
        if (PushNotification.MSG_AUCTION_BEGINS.equals(eventType)) {
            i = 4;
        } else if (PushNotification.MSG_NEW_UPCOMING_EVENT.equals(eventType)) {
            i = 2;
        } else if (PushNotification.MSG_WATCHED_ITEM_UPCOMING.equals(eventType)) {
            i = 3;
        } else if (PushNotification.MSG_AUCTION_REG_APPROVED.equals(eventType)) {
            i = 5;
        } else if (PushNotification.MSG_AUCTION_LOT_WON.equals(eventType)) {
            i = 6;
        } else if (PushNotification.MSG_AUCTION_LOT_LOST.equals(eventType)) {
            i = 7;
        } else if (PushNotification.MSG_AUCTION_LOT_ABSENTEE_BID.equals(eventType)) {
            i = 8;
        } else if (PushNotification.MSG_AUCTION_LOT_ABSENTEE_BID_FAILED.equals(eventType)) {
            i = 9;
        } else if (PushNotification.MSG_AUCTION_LOT_TIMED_MAX_SPENDABLE_REACHED.equals(eventType)) {
            i = 10;
        } else if (PushNotification.MSG_AUCTION_LOT_TIMED_MAX_SPENDABLE_LIMIT_REACHED.equals(eventType)) {
            i = 11;
        } else if (PushNotification.MSG_WATCHED_LOT_ON_SALE_SOON.equals(eventType)) {
            i = 12;
        } else if (PushNotification.MSG_OUTBID_NOTIFICATION.equals(eventType)) {
            i = 13;
        } else {
            i = PushNotification.MSG_WATCHED_ARTIST.equals(eventType) ? 14 : 1;
        }
        Intent intent;
        // With no affected row there is no lot to open, so every event falls back to the branding
        // screen.
        if (affectedRowId != null) {
            // Outbid events carry a row id but are sent to the branding screen before the lot
            // check, even though code 13 also appears in that check.
            if (PushNotification.MSG_OUTBID_NOTIFICATION.equals(eventType)) {
                intent = new Intent(context, BrandingActivity.class);
                intent.setFlags(268468224);
            } else if (i == 10 || i == 11 || i == 9 || i == 8 || i == 7 || i == 6 || i == 13) {
                // Lot-related events open the lot directly
                intent = new Intent(context, ItemReviewSinglePaneActivity.class);
                intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
                intent.putExtra(LotItemReviewFragment.k, AuctionsApiURLs.getLotURL(affectedRowId));
                intent.putExtra(LotItemReviewFragment.d, affectedRowId);
                intent.putExtra("notificationID", i);
            } else {
                intent = new Intent(context, BrandingActivity.class);
                intent.setFlags(268468224);
            }
        } else {
            intent = new Intent(context, BrandingActivity.class);
            intent.setFlags(268468224);
        }
        // A missing title falls back to the app name; a missing message drops the push entirely,
        // as checked above.
        if (title == null) {
            title = context.getString(R.string.app_name);
        }
        u_2 builder = new u_2(context, "com.fentazo.auctions.numisbalt");
        Notification notification = builder.s;
        notification.defaults = -1;
        notification.flags |= 1;
        notification.icon = 2131231435;
        builder.e = u_2.b(title);
        q_2 style = new q_2();
        style.b = u_2.b(message);
        builder.f(style);
        // The whole push is serialized into the intent so the opened screen can read it back.
        intent.putExtra(PushNotification.ARG_NOTIFICATION, new Gson().toJson(pushNotification));
        // The PendingIntent flag depends on the SDK level, chosen at runtime; request code 0 is
        // shared by every notification posted here.
        builder.g = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= 31 ? 67108864 : 134217728);
        builder.c(true);
        ((NotificationManager) context.getSystemService("notification")).notify(affectedRowId, i, builder.a());
    }

    /**
     * Lazily creates the class loader once. A null result is not cached, so later calls retry.
     */
    public static synchronized ClassLoader getClassLoader2() {
        if (dynamiteClassLoader == null) {
            dynamiteClassLoader = createDynamiteClassLoader();
        }
        return dynamiteClassLoader;
    }

    public static MapsCreator getCreator(Context context) throws GooglePlayServicesNotAvailableException {
        Preconditions.checkNotNull(context);
        Log.d("b", "preferredRenderer: ".concat("null"));
        // A cached creator is returned before the Play Services check, so only the first
        // successful call pays for module loading. The field is not synchronized, so concurrent
        // first calls may each build a creator.
        MapsCreator current = renderer;
        if (current != null) {
            return current;
        }
        int ignored = com.google.android.gms.common.c_2.a;
        // Any non-zero availability code aborts before the module is loaded and is carried in the
        // exception.
        int availability = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, 13400000);
        if (availability != 0) {
            throw new GooglePlayServicesNotAvailableException(availability);
        }
        MapsCreator creator = createCreator(context, null);
        renderer = creator;
        int result;
        try {
            // A call on a freshly created creator. Its integer reply decides below whether the
            // module context must be passed in before initialization.
            Parcel reply = creator.transactAndReadReply(creator.obtainParcel(), 9);
            result = reply.readInt();
            reply.recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Only a reply of 2 sends the module context. If that load fails with
        // UnsatisfiedLinkError, the cached module context is cleared so the next lookup resolves
        // the legacy module instead of reusing the failed one.
        if (result == 2) {
            try {
                CreatorProxy proxy = renderer;
                WrappedObject wrapped = ObjectWrapper.wrap(getModuleContext2(context, null));
                Parcel data = proxy.obtainParcel();
                TimedAuctionServiceConnection.writeInterface(data, wrapped);
                proxy.transactAndReadVoid(data, 11);
            } catch (UnsatisfiedLinkError e) {
                Log.w("b",
                        "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead.");
                // Without this reset, getModuleContext2 would return the cached core context and
                // the legacy request would be ignored.
                moduleContext = null;
                renderer = createCreator(context, a_2.LEGACY);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // This runs for every newly created creator, including the legacy fallback. It passes the
        // resources of the cached module context plus a fixed integer.
        try {
            CreatorProxy proxy = renderer;
            WrappedObject wrapped = ObjectWrapper.wrap(getModuleContext2(context, null).getResources());
            Parcel data = proxy.obtainParcel();
            TimedAuctionServiceConnection.writeInterface(data, wrapped);
            data.writeInt(18020000);
            proxy.transactAndReadVoid(data, 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        return renderer;
    }

    /**
     * Reuses the loader thread and reads its context class loader under that thread's monitor.
     * Returns null when no thread could be found or created, or when reading the loader is denied.
     */
    public static synchronized ClassLoader createDynamiteClassLoader() {
        ClassLoader classLoader = null;
        if (loaderThread == null) {
            loaderThread = createLoaderThread();
            if (loaderThread == null) {
                return null;
            }
        }
        synchronized (loaderThread) {
            try {
                classLoader = loaderThread.getContextClassLoader();
            } catch (SecurityException e) {
                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
            }
        }
        return classLoader;
    }

    /**
     * Loads CreatorImpl from the chosen module's class loader. Any lookup or construction failure
     * becomes IllegalStateException, and only a null binder gives a null result.
     */
    public static MapsCreator createCreator(Context context, a_2 rendererType) {
        Log.i("b", "Making Creator dynamically");
        ClassLoader classLoader = getModuleContext2(context, rendererType).getClassLoader();
        Object newInstance;
        try {
            Class loadClass = ((ClassLoader) Preconditions.checkNotNull(classLoader)).loadClass("com.google.android.gms.maps.internal.CreatorImpl");
            try {
                newInstance = loadClass.newInstance();
            } catch (InstantiationException e2) {
                throw new IllegalStateException("Unable to instantiate the dynamic class ".concat(loadClass.getName()), e2);
            } catch (IllegalAccessException e3) {
                throw new IllegalStateException("Unable to call the default constructor of ".concat(loadClass.getName()), e3);
            }
        } catch (ClassNotFoundException e4) {
            throw new IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl", e4);
        }
        IBinder iBinder = (IBinder) newInstance;
        MapsCreator iCreator;
        if (iBinder == null) {
            iCreator = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
            // A same-process binder is used directly; otherwise it is wrapped in a proxy.
            iCreator = queryLocalInterface instanceof MapsCreator ? (MapsCreator) queryLocalInterface : new MapsCreator(iBinder);
        }
        return iCreator;
    }

    /**
     * The first resolved context is cached for the process, and later calls ignore rendererType
     * until the cache is cleared.
     */
    public static Context getModuleContext2(Context context, a_2 rendererType) {
        String str;
        Context moduleContext2 = MapsDynamite.moduleContext;
        if (moduleContext2 != null) {
            return moduleContext2;
        }
        if (rendererType == a_2.LEGACY) {
            str = "com.google.android.gms.maps_legacy_dynamite";
        } else {
            str = "com.google.android.gms.maps_core_dynamite";
        }
        Context loaded;
        try {
            loaded = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, str).getModuleContext();
        } catch (Exception e) {
            // The fallback chain is the requested module, then maps_dynamite, then the Play
            // Services remote context. The check skips a second identical attempt when
            // maps_dynamite was the module that failed.
            if (!str.equals("com.google.android.gms.maps_dynamite")) {
                try {
                    Log.d("b", "Attempting to load maps_dynamite again.");
                    loaded = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.maps_dynamite").getModuleContext();
                } catch (Exception e2) {
                    Log.e("b", "Failed to load maps module, use pre-Chimera", e2);
                    int ignored = com.google.android.gms.common.c_2.a;
                    loaded = GooglePlayServicesUtilLight.getRemoteContext(context);
                }
            } else {
                Log.e("b", "Failed to load maps module, use pre-Chimera", e);
                int ignored = com.google.android.gms.common.c_2.a;
                loaded = GooglePlayServicesUtilLight.getRemoteContext(context);
            }
        }
        MapsDynamite.moduleContext = loaded;
        return loaded;
    }

    /**
     * Finds or creates the "dynamiteLoader" group under the main thread's group and a
     * "GmsDynamite" thread inside it, so every caller shares one thread. Locking on Void.class
     * serializes this search across class loaders that share that class.
     */
    public static synchronized Thread createLoaderThread() {
        ThreadGroup threadGroup3 = Looper.getMainLooper().getThread().getThreadGroup();
        if (threadGroup3 == null) {
            return null;
        }
        Thread thread2 = null;
        synchronized (Void.class) {
            try {
                int activeGroupCount = threadGroup3.activeGroupCount();
                // The enumerate results are sized from active counts taken just before. Groups or
                // threads added in between are not seen, so a duplicate may be created.
                ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                threadGroup3.enumerate(threadGroupArr);
                int i = 0;
                int i2 = 0;
                ThreadGroup threadGroup2;
                while (true) {
                    if (i2 >= activeGroupCount) {
                        threadGroup2 = null;
                        break;
                    }
                    ThreadGroup threadGroup4 = threadGroupArr[i2];
                    if ("dynamiteLoader".equals(threadGroup4.getName())) {
                        threadGroup2 = threadGroup4;
                        break;
                    }
                    i2++;
                }
                if (threadGroup2 == null) {
                    threadGroup2 = new ThreadGroup(threadGroup3, "dynamiteLoader");
                }
                int activeCount = threadGroup2.activeCount();
                Thread[] threadArr = new Thread[activeCount];
                threadGroup2.enumerate(threadArr);
                while (i < activeCount) {
                    Thread thread = threadArr[i];
                    if ("GmsDynamite".equals(thread.getName())) {
                        thread2 = thread;
                        break;
                    }
                    i++;
                }
                if (thread2 == null) {
                    // No loader thread yet: start one with no context class loader
                    thread2 = new LoaderThread(threadGroup2);
                    // The thread starts with a null context class loader;
                    // createDynamiteClassLoader reads whatever is set on it later.
                    thread2.setContextClassLoader(null);
                    thread2.start();
                }
            } catch (SecurityException e) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
            }
        }
        return thread2;
    }
}
