/*
 * Script object backed by a mutable map from property name to ScriptValue, with an abstract call
 * supplied by subclasses. Lookups of a missing property return the shared ScriptValue.p value
 * rather than null. Only "toString" is handled directly, and all other method names are forwarded
 * to ScriptObject.l. Equality and hashing use the name only, not the properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class PropertyMapObject implements ScriptValue, ScriptObject {
    /**
     * Not synchronized. Iteration order follows HashMap and is not stable.
     */
    public final HashMap properties = new HashMap<>();
    public final String name;

    public PropertyMapObject(String str) {
        this.name = str;
    }

    public abstract ScriptValue call(ScriptScope scope, List list);

    @Override
    public final ScriptValue c(String str) {
        // A missing property returns ScriptValue.p rather than null.
        return this.properties.containsKey(str) ? (ScriptValue) this.properties.get(str) : ScriptValue.p;
    }

    /**
     * Always truthy.
     */
    @Override
    public final Boolean i() {
        return Boolean.TRUE;
    }

    @Override
    public final Iterator e() {
        return new PropertyNameIterator(this.properties.keySet().iterator());
    }

    @Override
    public ScriptValue s() {
        return this;
    }

    /**
     * Numeric conversion always gives NaN.
     */
    @Override
    public final Double k() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final boolean q(String str) {
        return this.properties.containsKey(str);
    }

    /**
     * Storing null deletes the key, so q then reports it as absent.
     */
    @Override
    public final void f(String str, ScriptValue ox6Var) {
        if (ox6Var == null) {
            this.properties.remove(str);
        } else {
            this.properties.put(str, ox6Var);
        }
    }

    @Override
    public final String j() {
        return this.name;
    }

    @Override
    public final ScriptValue p(String str, ScriptScope scope, ArrayList arrayList) {
        // Only "toString" is handled here, returning the name. Every other method name goes to
        // ScriptObject.l.
        if ("toString".equals(str)) {
            return new ScriptString(this.name);
        }
        return ScriptObject.l(this, new ScriptString(str), scope, arrayList);
    }

    /**
     * Two objects with the same name are equal even when their properties differ. A null name
     * hashes to 0 and equals only the same instance.
     */
    @Override
    public final int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyMapObject)) {
            return false;
        }
        PropertyMapObject propertyMapObject = (PropertyMapObject) obj;
        String str = this.name;
        if (str != null) {
            return str.equals(propertyMapObject.name);
        }
        return false;
    }
}
