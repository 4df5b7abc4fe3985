/*
 * Property reference that defers to its reflected target. getDelegate casts getReflected() to
 * ReflectedProperty and returns that delegate, and invoke applies the delegate to both arguments.
 * getSignature resolves this reference through ReflectionSupport.factory. A reflected object that
 * is not a ReflectedProperty fails the cast in getDelegate.
 */
package unnamed;

public final class ReflectiveMember extends PropertyRef implements ReflectedProperty {
    @Override
    public final Object invoke(Object first, Object second) {
        return getDelegate().apply(first, second);
    }

    @Override
    public final ReflectedCallable getSignature() {
        return ReflectionSupport.factory.resolveProperty(this);
    }

    @Override
    public final BinaryFunction getDelegate() {
        return ((ReflectedProperty) getReflected()).getDelegate();
    }

    public ReflectiveMember(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
