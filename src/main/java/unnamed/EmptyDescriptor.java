/*
 * Descriptor with no name, type parameters or flags that carries only an owner and a visibility,
 * mapped from the source visibility at construction. isInline, isReadOnly and isSynthetic all
 * report false.
 */
package unnamed;

import java.util.List;

public final class EmptyDescriptor
        extends DescriptorBase {
  public final DeclarationOwner parent;
  public final DescriptorVisibility signature;

  public EmptyDescriptor(
          final DeclarationOwner parent,
          SourceVisibility type) {
    super();
    // type must be non-null; getClass throws on null before any field is set.
    type.getClass();
    this.parent = parent;
    // Mapped once here, so getVisibility returns this same object on every call.
    this.signature = VisibilityMapper.map(type);
  }

  @Override
  public final boolean isInline() {
    return false;
  }

  @Override
  public final DeclarationOwner getOwner() {
    return this.parent;
  }

  @Override
  public final boolean isReadOnly() {
    return false;
  }

  @Override
  public final String getName() {
    return null;
  }

  @Override
  public final int getFlags() {
    return 0;
  }

  @Override
  public final EmptyTypeList getTypeParameters() {
    return EmptyTypeList.INSTANCE;
  }

  @Override
  public final VisibilityType getVisibility() {
    return this.signature;
  }

  @Override
  public final boolean isSynthetic() {
    return false;
  }

  @Override
  public final List getAnnotations() {
    throw null;
  }
}
