/*
 * Immutable value type for purchasable frames, plus FRAMES, a fixed catalogue of seven frames
 * built at class load. Each frame has an id, a translation key, a price and a pair of colours,
 * from and to. equals, hashCode and toString all cover the same five fields, so two frames built
 * separately with the same data compare equal.
 */
package unnamed;

import java.util.List;

public final class CosmeticFrame {
   public static final List<CosmeticFrame> FRAMES =
      (List)ListFactory.listOf(
         new CosmeticFrame[]{
            new CosmeticFrame(120, 10134450L, 4937059L, "frame_mono", "shop.i.frame_mono.t"),
            new CosmeticFrame(150, 3718648L, 2450411L, "frame_aqua", "shop.i.frame_aqua.t"),
            new CosmeticFrame(150, 16347926L, 14427686L, "frame_ember", "shop.i.frame_ember.t"),
            new CosmeticFrame(250, 9133302L, 7153881L, "frame_violet", "shop.i.frame_violet.t"),
            new CosmeticFrame(300, 16436245L, 16096779L, "frame_gold", "shop.i.frame_gold.t"),
            new CosmeticFrame(350, 4906624L, 1483594L, "frame_neon", "shop.i.frame_neon.t"),
            new CosmeticFrame(450, 15772668L, 3718648L, "frame_prism", "shop.i.frame_prism.t")
         }
      );
   public final String frameId;
   public final String nameKey;
   public final short price;
   public final int from;
   public final int to;

   public CosmeticFrame(int price, long from, long to, String frameId, String nameKey) {
      this.frameId = frameId;
      this.nameKey = nameKey;
      // The price is narrowed to short, so it must stay within -32768..32767; catalogue prices run
      // from 120 to 450.
      this.price = (short)price;
      // colours are given as RGB values
      this.from = (int)from;
      // Casting long to int keeps the low 32 bits; every catalogue colour is below 2^24 (for
      // example 16436245), so the value is unchanged.
      this.to = (int)to;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CosmeticFrame) {
            CosmeticFrame frame = (CosmeticFrame)other;
            // All five fields must match; these are the same fields hashCode mixes, so equal
            // frames also have equal hashes.
            if (this.frameId.equals(frame.frameId) && this.nameKey.equals(frame.nameKey) && this.price == frame.price && this.from == frame.from && this.to == frame.to) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hash = HashUtil.appendHash(this.frameId.hashCode() * 31, 31, this.nameKey);
      hash = IntsHelper.combine(this.price, hash, 31);
      return IntsHelper.mix(hash, 31, this.from) + Long.hashCode((long)this.to);
   }

   @Override
   public final String toString() {
      long fromValue = (long)this.from;
      long toValue = (long)this.to;
      return StringBuilderHelper.builderOf("CosmeticFrame(id=", this.frameId, ", nameKey=", this.nameKey, ", price=")
         .append(this.price)
         .append(", from=")
         .append(fromValue)
         .append(", to=")
         .append(toValue)
         .append(")")
         .toString();
   }
}
