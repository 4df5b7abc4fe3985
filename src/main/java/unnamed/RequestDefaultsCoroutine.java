/*
 * Three-argument suspend lambda with two unrelated bodies, chosen by coroutineLabel at
 * construction. Label 0 merges a client's default request settings into an outgoing request in
 * place: it combines headers and fills URL parts, query parameters and attributes only where the
 * request leaves them unset. Label 1 merges entries from a SharedPreferences-backed source into a
 * Preferences snapshot without overwriting keys the snapshot already holds. invoke builds a fresh
 * instance carrying the call's arguments and runs invokeSuspend on it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RequestDefaultsCoroutine extends SuspendLambda implements CommitCallback {
    /**
     * Label 0 keeps the RequestInterceptor here; label 1 keeps the Preferences snapshot, which
     * invoke sets.
     */
    public Object capturedContext;
    public final byte coroutineLabel;

    /**
     * Holds the PipelineContext for label 0 or the PreferencesSource for label 1, set by invoke
     * before invokeSuspend runs.
     */
    public Object capturedInput;

    public RequestDefaultsCoroutine(RequestInterceptor requestInterceptor, Continuation continuation) {
        super(3, continuation);
        this.coroutineLabel = 0;
        this.capturedContext = requestInterceptor;
    }

    public RequestDefaultsCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
        this.coroutineLabel = 1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.coroutineLabel;
        if (b == 0) {
            ResultUnwrapper.throwOnFailure(result);
            PipelineContext pipelineContext = (PipelineContext) this.capturedInput;
            Request request = (Request) ((PipelineContext) this.capturedInput).request;
            // The url is rendered now so the log line can show it as it was before the defaults
            // were applied.
            String value = request.url.toString();
            DefaultRequestBuilder defaultRequestBuilder = new DefaultRequestBuilder();
            RequestInterceptor requestInterceptor = (RequestInterceptor) this.capturedContext;
            MutableHeaders mutableHeaders = defaultRequestBuilder.headers;
            Map map = (Map) mutableHeaders.values;
            // The builder's headers are seeded with the request's and then snapshotted before the
            // client's intercept adds its defaults, so the loop below can compare each key's
            // original values with its post-default values.
            HeaderUtils.appendAll(mutableHeaders, request.headers);
            Headers requestHeaders = mutableHeaders.build();
            requestInterceptor.client.intercept(defaultRequestBuilder);
            for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entries()) {
                String key = (String) entry.getKey();
                List lst = (List) entry.getValue();
                Iterable existingValues = mutableHeaders.getValues(key);
                // A key the builder no longer holds gets the request's values back. When the
                // values differ and the key is not Cookie, the key is removed, refilled with the
                // request's values, then given the builder's values that are not already in that
                // list. Equal lists and Cookie keep the builder's values.
                if (existingValues == null) {
                    mutableHeaders.putStrings(key, lst);
                } else {
                    if (!existingValues.equals(lst) && !key.equals("Cookie")) {
                        map.remove(key);
                        mutableHeaders.putStrings(key, lst);
                        List list = (List) map.get(key);
                        Set set = list != null ? ListUtils.toSet(list) : EmptySets.INSTANCE;
                        ArrayList arrayList = new ArrayList<>();
                        for (Object elem : existingValues) {
                            Object value2 = elem;
                            if (!set.contains((String) value2)) {
                                arrayList.add(value2);
                            }
                        }
                        mutableHeaders.putStrings(key, arrayList);
                    }
                }
            }
            Url willAfterBundle = defaultRequestBuilder.urlHolder.build();
            Logger logger = RequestInterceptor.LOG;
            UrlBuilder urlBuilder = request.url;
            // A protocol left unset on the request is taken from the default URL.
            if (urlBuilder.protocol == null) {
                urlBuilder.protocol = willAfterBundle.protocol;
            }
            // Only a request with no host is rebuilt on top of the default URL, keeping the
            // request's protocol and any nonzero port.
            if (urlBuilder.host.length() <= 0) {
                UrlBuilder builder = UrlBuilders.fromUrl(willAfterBundle);
                builder.protocol = urlBuilder.protocol;
                if (urlBuilder.port != 0) builder.setPort(urlBuilder.port);

                List list2 = builder.pathSegments;
                List path = urlBuilder.pathSegments;
                if (!path.isEmpty()) {
                    // An empty default path, or a request path whose first segment is empty, is
                    // replaced by the request path as is. Otherwise the default path loses its
                    // last segment and the request path is appended: default [api, v1] with
                    // request [users] gives [api, users].
                    if (list2.isEmpty() || ((CharSequence) ListUtils.first(path)).length() == 0) {
                        list2 = path;
                    } else {
                        int n = list2.size() - 1;
                        SegmentList dst = new SegmentList(path.size() + n);
                        int sub = list2.size() - 1;
                        for (int i = 0; i < sub; i++) {
                            dst.add(list2.get(i));
                        }
                        dst.addAll(path);
                        list2 = ListFactory.buildList(dst);
                    }
                }
                list2.getClass();
                builder.pathSegments = list2;
                if (urlBuilder.fragment.length() > 0) {
                    String f = urlBuilder.fragment;
                    f.getClass();
                    builder.fragment = f;
                }
                // The default URL's query parameters are set aside before builder.params is
                // swapped for the request's own MutableParams object, so default keys the request
                // lacks are written straight into the request's parameters.
                MutableParams parser2 = new MutableParams((byte) 5);
                HeaderUtils.appendAll(parser2, builder.params);
                MutableParams src2 = urlBuilder.params;
                builder.params = src2;
                builder.queryParams = new ParamsWrapper(src2);
                for (Map.Entry en : (Set<Map.Entry>) parser2.entries()) {
                    String key = (String) en.getKey();
                    List values = (List) en.getValue();
                    Params ps = builder.params;
                    key.getClass();
                    if (!((Map) ps.values).containsKey(key)) {
                        builder.params.putStrings(key, values);
                    }
                }
                // UrlBuilders.merge then combines the request's url builder with the assembled
                // one.
                UrlBuilders.merge(urlBuilder, builder);
            }
            Attributes attrs = defaultRequestBuilder.attributes;
            List keys = ListUtils.toList((Iterable) attrs.keys().keySet());
            for (AttributeKey type : (List<AttributeKey>) keys) {
                // The PARAMETERS attribute holds a map and is merged entry by entry, adding only
                // keys the request's map lacks; AttributeFactory creates that map when the request
                // has none. Any other attribute is copied only if the request has no value for its
                // key.
                if (Objects2.equals(type, AttributeKeys.PARAMETERS)) {
                    Map destMap = (Map) request.attributes.computeIfAbsent(
                            AttributeKeys.PARAMETERS,
                            new AttributeFactory((byte) 2));
                    Map srcMap = (Map) attrs.get(AttributeKeys.PARAMETERS);
                    for (Map.Entry e : (Set<Map.Entry>) srcMap.entrySet()) {
                        Object k2 = e.getKey();
                        Object v = e.getValue();
                        if (!destMap.containsKey(k2)) destMap.put(k2, v);
                    }
                } else {
                    type.getClass();
                    if (!request.attributes.keys().containsKey(type)) {
                        request.attributes.put(type, attrs.get(type));
                    }
                }
            }
            // The request's headers are cleared and replaced wholesale by the merged set.
            request.headers.clearValues();
            request.headers.setAll(mutableHeaders.build());
            RequestLogs.INSTANCE.debug("Applied DefaultRequest to " + value + ". New url: " + request.url);
            return Unit.INSTANCE;
        }
        ResultUnwrapper.throwOnFailure(result);
        PreferencesSource preferencesSource = (PreferencesSource) this.capturedInput;
        Preferences preferences = (Preferences) this.capturedContext;
        // Names of keys already in the snapshot; the filtering below drops these, so existing keys
        // are never overwritten from the shared source.
        Set setAsMap = preferences.asMap().keySet();
        int collectionSizeOrDefault = IterableUtils.collectionSizeOrDefault(setAsMap, 10);
        ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
        for (Object keyObject : setAsMap) {
            arrayList.add(((PreferencesKey) keyObject).name);
        }
        Map preferenceMap = preferencesSource.sharedPreferences.getAll();
        preferenceMap.getClass();
        LinkedHashMap filtered = new LinkedHashMap();
        for (Map.Entry entry3 : (Set<Map.Entry>) preferenceMap.entrySet()) {
            Set set2 = preferencesSource.filterKeys;
            String key = (String) entry3.getKey();
            // A null filterKeys lets every stored key through; otherwise only the listed keys
            // pass.
            if (set2 == null || set2.contains(key)) {
                filtered.put(entry3.getKey(), entry3.getValue());
            }
        }
        int mapCapacity = MapFactory.mapCapacity(filtered.size());
        LinkedHashMap copy = new LinkedHashMap(mapCapacity);
        for (Map.Entry entry4 : (Set<Map.Entry>) filtered.entrySet()) {
            Object key = entry4.getKey();
            Object value = entry4.getValue();
            if (value instanceof Set) {
                value = ListUtils.toSet((Iterable) value);
            }
            copy.put(key, value);
        }
        LinkedHashMap result2 = new LinkedHashMap();
        for (Map.Entry entry5 : (Set<Map.Entry>) copy.entrySet()) {
            if (!arrayList.contains((String) entry5.getKey())) {
                result2.put(entry5.getKey(), entry5.getValue());
            }
        }
        Map originalAsMap = preferences.asMap();
        // Entries are written into a new map built from the snapshot's map, so the passed-in
        // Preferences object is not changed here.
        Preferences preferences2 = new Preferences(new LinkedHashMap(originalAsMap), false);
        for (Map.Entry entry6 : (Set<Map.Entry>) result2.entrySet()) {
            String key2 = (String) entry6.getKey();
            Object value2 = entry6.getValue();
            // Only Boolean, Float, Integer, Long, String and Set values are carried over; entries
            // of any other type are dropped.
            if (value2 instanceof Boolean) {
                key2.getClass();
                preferences2.set(new PreferencesKey(key2), value2);
            } else if (value2 instanceof Float) {
                key2.getClass();
                preferences2.set(new PreferencesKey(key2), value2);
            } else if (value2 instanceof Integer) {
                key2.getClass();
                preferences2.set(new PreferencesKey(key2), value2);
            } else if (value2 instanceof Long) {
                key2.getClass();
                preferences2.set(new PreferencesKey(key2), value2);
            } else if (value2 instanceof String) {
                key2.getClass();
                preferences2.set(new PreferencesKey(key2), value2);
            } else if (value2 instanceof Set) {
                key2.getClass();
                preferences2.set(new PreferencesKey(key2), (Set) value2);
            }
        }
        Map updatedAsMap = preferences2.asMap();
        return new Preferences(new LinkedHashMap(updatedAsMap), true);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.coroutineLabel;
        Unit unit = Unit.INSTANCE;
        // Label 0 runs the merge for its effect on the request and returns Unit; label 1 returns
        // what invokeSuspend produces, the merged Preferences.
        if (b == 0) {
            RequestDefaultsCoroutine requestDefaultsCoroutine =
                    new RequestDefaultsCoroutine(
                            (RequestInterceptor) this.capturedContext,
                            (Continuation) obj3);
            requestDefaultsCoroutine.capturedInput = (PipelineContext) obj;
            requestDefaultsCoroutine.invokeSuspend(unit);
            return unit;
        }
        // The arity-3 constructor leaves capturedContext unset, so both captured fields are filled
        // here before the body runs.
        RequestDefaultsCoroutine suspendWrapperForwardingSignature =
                new RequestDefaultsCoroutine(3, (Continuation) obj3);
        suspendWrapperForwardingSignature.capturedInput = (PreferencesSource) obj;
        suspendWrapperForwardingSignature.capturedContext = (Preferences) obj2;
        return suspendWrapperForwardingSignature.invokeSuspend(unit);
    }
}
