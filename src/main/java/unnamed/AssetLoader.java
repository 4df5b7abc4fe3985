/*
 * Keeps loader state in untyped fields whose runtime types depend on which constructor built the
 * instance, so each method expects one particular shape. One constructor picks signature bytes by
 * Android API level, and openInputStream opens assets through file descriptors, telling the source
 * when an asset is stored compressed. Loaders chain by parent: withEntries adds a child whose map
 * shadows this one, and lookup climbs the chain until a key matches. rebuild keeps a Snapshot in
 * the cache field and replaces it only when needed.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class AssetLoader {
    public final Object source;
    public final Object executor;
    /**
     * Holds the asset name, a LinkedHashMap or a Snapshot depending on the constructor used and on
     * rebuild; lookup and withEntries cast it to the map, while rebuild casts it to a Snapshot.
     */
    public Object cache;
    public final Object signature;
    public Object parent;
    public final Object entries;
    public Object lastRequest;
    public boolean active;

    public AssetLoader(AssetManager assets, Executor executor, ResourceSource source,
                       String assetName, File arch) {
        this.active = false;
        this.executor = executor;
        this.source = source;
        this.cache = assetName;
        this.entries = arch;

        // Signature bytes depend on the running API level; unsupported levels get none
        if (Build.VERSION.SDK_INT >= 31) {
            this.signature = SignatureKeys.KEY_API31;
        } else {
            switch (Build.VERSION.SDK_INT) {
                case 26: this.signature = SignatureKeys.KEY_API26; break;
                case 27: this.signature = SignatureKeys.KEY_API27; break;
                default:
                    if (Build.VERSION.SDK_INT == 28 || Build.VERSION.SDK_INT == 29 ||
                            Build.VERSION.SDK_INT == 30) {
                        this.signature = SignatureKeys.KEY_API28_30;
                    } else {
                        this.signature = null;
                    }
            }
        }
    }

    public FileInputStream openInputStream(AssetManager assets, String str) throws IOException {
        try {
            // openFd only opens assets stored uncompressed, so a compressed asset surfaces as the
            // FileNotFoundException caught below.
            AssetFileDescriptor fd = assets.openFd(str);
            return fd.createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // Report assets that cannot be opened because they are stored compressed
            if (msg != null &&
                    msg.contains("compressed")) {
                ((ResourceSource) this.source).markCompressed();
            }
            // Any not-found case yields null, so callers must check; other IOExceptions propagate
            // to the caller.
            return null;
        }
    }

    public void post(int msgWhat, Serializable data) {
        ((Executor) this.executor).execute(new PostTask(this, msgWhat, data));
    }

    /**
     * children must be non-null; the child reuses this loader's store, options, signature, flag
     * and entries, with this loader as its parent.
     */
    public AssetLoader withEntries(List children) {
        children.getClass();
        AssetLoader next = new AssetLoader(
                (AssetStore) this.executor,
                (LoadOptions) this.source,
                (SignatureSpec) this.signature,
                this.active,
                this,
                (List) this.entries);

        Iterator iter = children.iterator();
        while (iter.hasNext()) {
            // Duplicate keys keep the last value, and the parent's map is left untouched.
            CacheEntry entry = (CacheEntry) iter.next();
            ((LinkedHashMap) next.cache).put(entry.key, entry.value);
        }
        return next;
    }

    /**
     * With a child mapping 5 to 7 and its parent mapping 5 to 9 and 6 to 3, lookup(5) is 7,
     * lookup(6) is 3 and lookup(8) is null.
     */
    public Integer lookup(int serial) {
        Integer cached = (Integer) ((LinkedHashMap) this.cache).get(serial);
        if (cached == null) {
            AssetLoader parent = (AssetLoader) this.parent;
            if (parent != null) {
                return parent.lookup(serial);
            }
            return null;
        }
        return cached;
    }

    public void rebuild(LoadRequest request) {
        Snapshot snapshot = (Snapshot) this.cache;
        // Requests are compared by identity, so an equal but distinct request object still
        // triggers a rebuild.
        if (snapshot == null || request != ((LoadRequest) this.lastRequest) ||
                snapshot.isStale()) {
            this.lastRequest = request;
            snapshot = new Snapshot(
                    (Dispatcher) this.executor,
                    (LayoutDensity) this.signature,
                    (ParentLoader) this.parent,
                    SourceSpecs.resolve((SourceSpec) this.source, request),
                    (List) this.entries,
                    this.active);
        }
        this.cache = snapshot;
    }

    /**
     * Makes a root loader; bit 32 of flags swaps entries for Defaults.EMPTY_LIST, so flags 33
     * drops them and flags 1 keeps them.
     */
    public AssetLoader(AssetStore store, LoadOptions options, SignatureSpec signature,
                       boolean enabled, List entries, int flags) {
        this(store, options, signature, enabled, null,
                (flags & 32) != 0 ? Defaults.EMPTY_LIST : entries);
    }

    /**
     * cache stays null here, so the first rebuild on this loader always creates a Snapshot.
     */
    public AssetLoader(Dispatcher dispatcher, LayoutDensity density, ParentLoader parentLoader,
                       SourceSpec spec, List entries, boolean enabled) {
        this.executor = dispatcher;
        this.source = spec;
        this.active = enabled;
        this.signature = density;
        this.parent = parentLoader;
        this.entries = entries;
    }

    /**
     * store, options, signature and entries must be non-null or getClass throws
     * NullPointerException; parent may be null for a root loader.
     */
    public AssetLoader(AssetStore store, LoadOptions options, SignatureSpec signature,
                       boolean enabled, AssetLoader parent, List entries) {
        store.getClass();
        options.getClass();
        signature.getClass();
        entries.getClass();
        this.executor = store;
        this.source = options;
        this.signature = signature;
        this.active = enabled;
        this.parent = parent;
        this.entries = entries;
        this.cache = new LinkedHashMap();
        Guards.INSTANCE.getClass();
        this.lastRequest = Ids.next();
    }
}
