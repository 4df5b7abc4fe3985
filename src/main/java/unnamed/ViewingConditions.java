/*
 * Computes, once at class load, a default set of CAM16 viewing conditions from the shared white
 * point, background luminance and XYZ-to-CAM16 RGB matrix. The white is mapped to RGB responses,
 * then adaptation degree, per-channel discount factors, luminance-level factor, induction factors
 * and achromatic white response are derived and stored in DEFAULT. Instances only hold the
 * resulting floats.
 */
package unnamed;

public final class ViewingConditions {
   public static final ViewingConditions DEFAULT;
   public final float achromaticWhite;
   public final float adaptingLuminance;
   public final float fl;
   public final float flRoot;
   public final float nBb;
   public final float nCb;
   public final float nc;
   public final float[] rgbD;
   public final float surround;
   public final float z;

   static {
      float[] whitePoint = SharedUtils.whitePoint;
      float luminance = (float)(SharedUtils.backgroundLuminance() * 63.66197723675813D / 100.0D);
      float[][] matrix = SharedUtils.xyzToCam16Rgb;
      // Each matrix row times the white point gives the white's red, green and blue response.
      float whiteX = whitePoint[0];
      float[] row0 = matrix[0];
      float redPart = row0[0] * whiteX;
      float whiteY = whitePoint[1];
      float redSum = row0[1] * whiteY + redPart;
      float whiteZ = whitePoint[2];
      float redWhite = row0[2] * whiteZ + redSum;
      float[] row1 = matrix[1];
      float greenPart = row1[0] * whiteX;
      float greenSum = row1[1] * whiteY + greenPart;
      float greenWhite = row1[2] * whiteZ + greenSum;
      float[] row2 = matrix[2];
      float bluePart = whiteX * row2[0];
      float blueSum = whiteY * row2[1] + bluePart;
      float blueWhite = whiteZ * row2[2] + blueSum;
      // Degree of adaptation, clamped to [0, 1].
      float degree = (1.0F - (float)Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
      double degreeValue = degree;
      if (degreeValue > 1.0D) {
         degree = 1.0F;
      } else if (degreeValue < 0.0D) {
         degree = 0.0F;
      }

      // Each factor blends 100 over the white's response with 1 by degree: degree 1 gives
      // 100/redWhite, degree 0 gives 1.
      float redD = 100.0F / redWhite * degree + 1.0F - degree;
      float greenD = 100.0F / greenWhite * degree + 1.0F - degree;
      float blueD = 100.0F / blueWhite * degree + 1.0F - degree;
      float[] discount = {redD, greenD, blueD};
      // For luminance 10, k is 1/51, k4 is near 1.5e-7, and fl is about 0.1 times the cube root of
      // 50, roughly 0.368.
      float k = 1.0F / (5.0F * luminance + 1.0F);
      float k4 = k * k * k * k;
      float k4F = 1.0F - k4;
      float flValue = 0.1F * k4F * k4F * (float)Math.cbrt(luminance * 5.0D) + k4 * luminance;
      float ratio = SharedUtils.backgroundLuminance() / whitePoint[1];
      double ratioValue = ratio;
      float zValue = (float)Math.sqrt(ratioValue) + 1.48F;
      float nbbValue = 0.725F / (float)Math.pow(ratioValue, 0.2D);
      float[] powered = {(float)Math.pow(discount[0] * flValue * redWhite / 100.0D, 0.42D), (float)Math.pow(discount[1] * flValue * greenWhite / 100.0D, 0.42D), (float)Math.pow(discount[2] * flValue * blueWhite / 100.0D, 0.42D)};
      float redPowered = powered[0];
      float greenPowered = powered[1];
      float bluePowered = powered[2];
      // Each powered response p maps to 400p/(p+27.13), so p = 27.13 gives 200; achromatic white
      // weights them 2, 1 and 0.05, then scales by nbb.
      float[] adapted = {redPowered * 400.0F / (redPowered + 27.13F), greenPowered * 400.0F / (greenPowered + 27.13F), 400.0F * bluePowered / (bluePowered + 27.13F)};
      float partial = adapted[0] * 2.0F + adapted[1];
      float white = (adapted[2] * 0.05F + partial) * nbbValue;
      DEFAULT = new ViewingConditions(ratio, white, nbbValue, nbbValue, 0.69F, 1.0F, discount, flValue, (float)Math.pow(flValue, 0.25D), zValue);
   }

   public ViewingConditions(float adaptingLuminance, float achromaticWhite, float nBb, float nCb, float surround, float nc, float[] rgbD, float fl, float flRoot, float z) {
      this.adaptingLuminance = adaptingLuminance;
      this.achromaticWhite = achromaticWhite;
      this.nBb = nBb;
      this.nCb = nCb;
      this.surround = surround;
      this.nc = nc;
      this.rgbD = rgbD;
      this.fl = fl;
      this.flRoot = flRoot;
      this.z = z;
   }
}
