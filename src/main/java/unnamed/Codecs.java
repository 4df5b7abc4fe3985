/*
 * Builds four static constants once, at class initialization, each picked by the n80.a flag: two
 * mm2 codecs over ByteArgSupplier sources and two bd4 serializers over xb5 factories.
 */
package unnamed;

public abstract class Codecs {
    public static final mm2 sizeCodec;
    public static final mm2 positionCodec;
    public static final bd4 sizeSerializer;
    public static final bd4 positionSerializer;

    static {
        ByteArgSupplier sizeSource = new ByteArgSupplier((byte)27);
        mm2 codec;
        // With n80.a set the codec gets byte 8, otherwise 9; the second codec below follows the
        // same rule.
        if (n80.a) {
            codec = new mm2(sizeSource, (byte)8);
        } else {
            codec = new mm2(sizeSource, (byte)9);
        }

        sizeCodec = codec;
        ByteArgSupplier positionSource = new ByteArgSupplier((byte)28);
        if (n80.a) {
            codec = new mm2(positionSource, (byte)8);
        } else {
            codec = new mm2(positionSource, (byte)9);
        }

        positionCodec = codec;
        xb5 sizeFactory = new xb5((byte)15);
        bd4 serializer;
        // nr3 wraps the factory when n80.a is true, mm2 otherwise, for both serializers.
        if (n80.a) {
            serializer = new nr3(sizeFactory);
        } else {
            serializer = new mm2(sizeFactory);
        }

        sizeSerializer = serializer;
        xb5 positionFactory = new xb5((byte)16);
        if (n80.a) {
            serializer = new nr3(positionFactory);
        } else {
            serializer = new mm2(positionFactory);
        }

        positionSerializer = serializer;
    }
}
