package unnamed;

public interface Defaults {

    DefaultsImpl defaults = DefaultsImpl.INSTANCE;
}
