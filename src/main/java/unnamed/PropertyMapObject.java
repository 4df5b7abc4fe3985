package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A named object holding a mutable property map. Equality and hash use only the name, never the
 * properties.
 */
public abstract class PropertyMapObject implements ox6, hx6 {
    public final HashMap properties = new HashMap<>();
    public final String name;

    public PropertyMapObject(String str) {
        this.name = str;
    }

    public abstract ox6 call(en6 en6Var, List list);

    @Override
    public final ox6 c(String str) {
        // A missing property returns ox6.p rather than null.
        return this.properties.containsKey(str) ? (ox6) this.properties.get(str) : ox6.p;
    }

    @Override
    public final Boolean i() {
        return Boolean.TRUE;
    }

    @Override
    public final Iterator e() {
        return new bx6(this.properties.keySet().iterator());
    }

    @Override
    public ox6 s() {
        return this;
    }

    @Override
    public final Double k() {
        // The numeric value of this object is always NaN.
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final boolean q(String str) {
        return this.properties.containsKey(str);
    }

    @Override
    public final void f(String str, ox6 ox6Var) {
        // Setting null removes the property, so q(str) then returns false.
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
    public final ox6 p(String str, en6 en6Var, ArrayList arrayList) {
        // Only "toString" is handled here, returning the name. Every other method name goes to
        // hx6.l.
        if ("toString".equals(str)) {
            return new tx6(this.name);
        }
        return hx6.l(this, new tx6(str), en6Var, arrayList);
    }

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
        // A null name is equal only to the same instance, and hashes to 0.
        if (str != null) {
            return str.equals(propertyMapObject.name);
        }
        return false;
    }
}
