package unnamed;

import java.util.Set;

/**
 * The Class overloads wrap the class in a QualifiedType, so implementers only supply the three
 * abstract lookups.
 */
public
interface ServiceLocator {
  default
  Object getBindingValue(
          final Class clazz) {
    return this.getBindingValue(
            QualifiedType.of(clazz));
  }

  default
  ServiceProvider getRegistration(
          final Class clazz) {
    return this.getRegistration(
            QualifiedType.of(clazz));
  }

  default
  Set getSetProvider(
          final QualifiedType qualified) {
    // The provider's value is cast to Set. A null provider throws NullPointerException.
    return (Set) this.findSetProvider(qualified)
            .get();
  }

  /**
   * Gets the service that is bound to the given qualifier. If no service
   * is bound, the result will be null
   */
  default
  Object getBindingValue(final QualifiedType qualified) {
    final ServiceProvider registration = this.getRegistration(qualified);
    if (registration == null) {
      return null;
    }
    return registration.get();
  }

  /**
   * Gets a provider for the set of services bound to the given qualifier.
   */
  ServiceProvider findSetProvider(final QualifiedType p0);

  /**
   * Gets the registration that is bound to the given qualifier.
   * If no registration is bound, the result will be null
   */
  ServiceProvider getRegistration(final QualifiedType p0);

  /**
   * Gets a deferred handle to the service bound to the given qualifier.
   */
  DeferredService getDeferred(final QualifiedType p0);
}
