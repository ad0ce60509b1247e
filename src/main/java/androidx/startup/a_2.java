/*
 * Finds startup initializer classes named in a metadata Bundle and builds each one once,
 * dependencies first. c(context) returns one shared instance, created lazily under double-checked
 * locking on lock e. a(bundle) gathers classes whose metadata value equals the androidx_startup
 * string and that are assignable to b_2, then calls b on each. b builds an initializer through its
 * no-arg constructor, builds its dependencies first, caches the result in map a and uses a
 * per-walk in-progress set to detect cycles.
 */
package androidx.startup;

import android.content.Context;
import android.os.Bundle;

import com.fentazo.auctions.numisbalt.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class a_2 {
    /**
     * volatile makes the unlocked null check in c() see only a fully built instance.
     */
    public static volatile a_2 d;
    public static final Object e = new Object();
    /**
     * Holds the application context, so the singleton does not keep any Activity alive.
     */
    public final Context c;
    /**
     * Discovered classes. This set only grows, so a later call to a walks earlier classes again,
     * and those return cached results.
     */
    public final HashSet b;
    /**
     * Maps each class to its built result. Lookups use containsKey, so a null result still counts
     * as built.
     */
    public final HashMap a;

    public a_2(Context context) {
        super();
        this.c = context.getApplicationContext();
        HashSet hashSet = new HashSet();
        this.b = hashSet;
        HashMap hashMap = new HashMap();
        this.a = hashMap;
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance and
     * ignore their argument.
     */
    public static a_2 c(Context context) {
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    a_2 instance = new a_2(context);
                    a_2.d = instance;
                }
            }
        }
        return a_2.d;
    }

    public final void a(Bundle bundle) {
        String metadata = this.c.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    HashSet set = this.b;
                    // Keys whose value differs from the metadata string are ignored. A matching
                    // class that is not assignable to b_2 is skipped silently, and a missing class
                    // ends the walk with StartupException.
                    if (metadata.equals(bundle.getString(key, null))) {
                        Class component = Class.forName(key);
                        if (b_2.class.isAssignableFrom(component)) {
                            set.add(component);
                        }
                    }
                }
                for (Object discovered : this.b) {
                    b((Class) discovered, hashSet);
                }
            } catch (ClassNotFoundException cause) {
                StartupException startupException = new StartupException(cause);
                throw startupException;
            }
        }
    }

    /**
     * Example: A depends on B and B depends on A. b(A) marks A, then b(B) marks B and calls b(A),
     * which finds A in the set and throws IllegalStateException. A's catch wraps that in
     * StartupException.
     */
    public final Object b(Class component, HashSet initializing) {
        boolean tracing = androidx.tracing.a_2.c();
        try {
            if (tracing) {
                androidx.tracing.a_2.a(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            HashMap map = this.a;
            Object result;
            if (!map.containsKey(component)) {
                initializing.add(component);
                try {
                    b_2 initializer = (b_2) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            if (!map.containsKey(dependency)) {
                                b((Class) dependency, initializing);
                            }
                        }
                    }
                    result = initializer.a(this.c);
                    // Unmarking after success stops a second path to the same class from looking
                    // like a cycle.
                    initializing.remove(component);
                    map.put(component, result);
                } catch (Throwable cause) {
                    StartupException startupException = new StartupException(cause);
                    throw startupException;
                }
            } else {
                result = map.get(component);
            }
            return result;
        } finally {
            // Runs on every exit, thrown exceptions included.
            androidx.tracing.a_2.b();
        }
    }
}
