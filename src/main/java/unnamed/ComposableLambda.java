/*
 * Captures the arguments of one of two composable calls so they can be replayed later with a
 * Composer and a changed-flags Integer. The constructor used sets the kind byte, and kind decides
 * how the generic fields are read back. Kind 0 forwards an image request to
 * ComposableSupport.imageContent, and kind 1 forwards card text and slots to
 * ComposeHelpers.infoCard.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambda
        implements
        ComposableFunction {
  /**
   * 0 from the image constructor, 1 from the card constructor; invoke treats any value other than
   * 0 as a card.
   */
  public final byte kind;

  public final String title;

  /**
   * Holds the image model for kind 0 and the card subtitle for kind 1. Likewise modifier, content,
   * shape and style change meaning with kind, so their names fit kind 0 only.
   */
  public final Object scope;

  public final Object modifier;

  public final int flags;

  public final FunctionMarker content;

  public final Object shape;

  public final Object style;

  public final int changed;

  public ComposableLambda(
          final ImageRequestModel model,
          final String title,
          final UiModifier modifier,
          final Invokable content,
          final ContentAlignment alignment,
          final ScaleMode scale,
          final int flags,
          final int changed) {
    this.kind = 0;
    this.scope = model;
    this.title = title;
    this.modifier = modifier;
    this.content = content;
    this.shape = alignment;
    this.style = scale;
    this.flags = flags;
    this.changed = changed;
  }

  @Override
  public final Object invoke(
          final Object p0,
          final Object p1) {
    // p0 must be the Composer and p1 a non-null Integer; the getClass call on p1 only checks it
    // for null.
    final byte kind;
    kind = this.kind;
    final Unit unit;
    unit = Unit.INSTANCE;
    final int changed;
    changed = this.changed;
    final Object style;
    style = this.style;
    final Object shape;
    shape = this.shape;
    final FunctionMarker content;
    content = this.content;
    final Object modifier;
    modifier = this.modifier;
    final Object scope;
    scope = this.scope;
    switch (kind) {
      case 0: {
        ImageRequestModel model = (ImageRequestModel) scope;
        UiModifier imageModifier = (UiModifier) modifier;
        Invokable onState = (Invokable) content;
        ContentAlignment alignment = (ContentAlignment) shape;
        ScaleMode scale = (ScaleMode) style;
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Kind 0 sets bit 0 on the flags word and passes changed, the default-argument mask, as it
        // is.
        int flags = ComposableSupport.updateChangedFlags(this.flags | 0x1);
        int changed2 = changed;
        ComposableSupport.imageContent(model,
                this.title,
                imageModifier,
                onState,
                alignment,
                scale,
                composer,
                flags,
                changed2);
        return unit;
      }
      default: {
        String subtitle = (String) scope;
        String body = (String) modifier;
        ComposableFunction leading = (ComposableFunction) content;
        ComposableFunction trailing = (ComposableFunction) shape;
        CardStyle cardStyle = (CardStyle) style;
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // In kind 1 the low bit goes on changed, while flags is forwarded as it is; for example,
        // changed 6 becomes 7 before updateChangedFlags.
        int changed2 = ComposableSupport.updateChangedFlags(changed | 1);
        ComposeHelpers.infoCard(this.title,
                subtitle,
                body,
                this.flags,
                leading,
                trailing,
                cardStyle,
                composer,
                changed2);
        return unit;
      }
    }
  }

  public ComposableLambda(
          final String title,
          final String subtitle,
          final String body,
          final int flags,
          final ComposableFunction leading,
          final ComposableFunction trailing,
          final CardStyle cardStyle,
          final int changed) {
    // Field order differs from the kind 0 constructor: title, subtitle and body fill title, scope
    // and modifier, and the two slots fill content and shape.
    this.kind = 1;
    this.title = title;
    this.scope = subtitle;
    this.modifier = body;
    this.flags = flags;
    this.content = leading;
    this.shape = trailing;
    this.style = cardStyle;
    this.changed = changed;
  }
}
