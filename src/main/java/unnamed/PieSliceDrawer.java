/*
 * Draws one of three glyphs in a single color fixed at construction. Every coordinate is a
 * fraction of the receiver's width and height, so the glyph scales with its area. The style's
 * ordinal picks the glyph, and Unit is returned once it is drawn.
 */
package unnamed;

import kotlin.Unit;

public final class PieSliceDrawer implements Invokable {
   public final PieStyle style;
   public final long color;

   public PieSliceDrawer(PieStyle style, long color) {
      this.style = style;
      this.color = color;
   }

   @Override
   public final Object invoke(Object receiver) {
      DrawScope scope = (DrawScope)receiver;
      // the size packs width and height as two float bit patterns in one long
      float width = Float.intBitsToFloat((int)(scope.size() >> 32));
      // The mask keeps the low 32 bits as the height, so a 100 by 40 area yields a width of 100
      // and a height of 40.
      float height = Float.intBitsToFloat((int)(scope.size() & 4294967295L));
      // Stroke width is 15% of the width, so a 100-wide area gets 15-unit lines.
      StrokeStyle stroke = new StrokeStyle(width * 0.15F, 0.0F, 1, 1, 18);
      switch(this.style.ordinal()) {
      case 0:
         // stroked check mark
         PathBuilder checkPath = ShapeFactory.newPath();
         checkPath.moveTo(width * 0.18F, height * 0.54F);
         checkPath.lineTo(width * 0.42F, height * 0.76F);
         checkPath.lineTo(width * 0.82F, height * 0.26F);
         DrawScope.drawPath(scope, checkPath, this.color, stroke, 52);
         break;
      case 1:
         // filled triangle pointing right
         PathBuilder trianglePath = ShapeFactory.newPath();
         float left = width * 0.28F;
         trianglePath.moveTo(left, height * 0.18F);
         trianglePath.lineTo(width * 0.84F, height * 0.5F);
         trianglePath.lineTo(left, height * 0.82F);
         // Closing the path joins the last point back to the first, which gives the filled
         // triangle its third edge.
         trianglePath.path.close();
         DrawScope.drawPath(scope, trianglePath, this.color, null, 60);
         break;
      case 2:
         // stroked arc above a filled rounded rectangle
         long arcX = Float.floatToRawIntBits(width * 0.28F);
         int arcY = Float.floatToRawIntBits(height * 0.14F);
         float bodyHeight = height * 0.44F;
         // Points and sizes are packed like the incoming size, with x or width in the high half
         // and y or height in the low half. Masking the low half stops sign extension of a
         // negative bit pattern from overwriting the high half.
         scope.drawArc(this.color, 180.0F, 180.0F, arcX << 32 | arcY & 4294967295L, (long)Float.floatToRawIntBits(width * 0.44F) << 32 | Float.floatToRawIntBits(bodyHeight) & 4294967295L, stroke);
         long rectOffset = (long)Float.floatToRawIntBits(width * 0.18F) << 32 | Float.floatToRawIntBits(bodyHeight) & 4294967295L;
         long rectSize = (long)Float.floatToRawIntBits(width * 0.64F) << 32 | Float.floatToRawIntBits(bodyHeight) & 4294967295L;
         float corner = width * 0.12F;
         scope.drawRoundRect(this.color, rectOffset, rectSize, (long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 4294967295L, PaintStyle.FILL);
         break;
      default:
         DebugUtils.unreachable();
         return null;
      }

      return Unit.INSTANCE;
   }
}
