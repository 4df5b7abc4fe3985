package unnamed;

public final class FlagsPropertyReference extends o04 {
    public static final FlagsPropertyReference FLAGS = new FlagsPropertyReference(v13.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

    public FlagsPropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public void H(Object obj, Object obj2) {
        ((v13) obj).a = ((Number) obj2).intValue();
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((v13) obj).a);
    }
}
