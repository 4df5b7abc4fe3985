/*
 * Protocol-buffer lite message with a name, label, timestamp, ratio, rate and a repeated list of
 * nested events of the same type. Each scalar field has its own presence bit in bitField0, so the
 * has-methods can tell a value set to zero or empty apart from one never set. The repeated list
 * starts as a shared empty list and is replaced by a mutable copy on the first write.
 * dynamicMethod dispatches by number to create instances, builders, the default instance and the
 * parser.
 */
package unnamed;

import java.util.ArrayList;

public final class ProgressEvent extends GeneratedMessage {
    private static volatile Parser PARSER;
    /**
     * Presence bits: 1 name, 2 label, 4 timestamp, 8 ratio, 16 rate.
     */
    private int bitField0;
    private long timestamp;
    private float ratio;
    private double rate;

    private static final ProgressEvent DEFAULT_INSTANCE;

    private String name = "";
    private String label = "";
    private ProtobufList items = ProtobufLists.EMPTY_LIST;
    static {
        // The default instance is registered with the base class; newBuilder, clearLabel and
        // dynamicMethod all read from it.
        ProgressEvent instance = new ProgressEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProgressEvent.class, instance);
    }

    public static ProgressEventBuilder newBuilder() {
        return (ProgressEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String value) {
        // Dereferencing the argument makes a null fail before the presence bit or the field
        // changes.
        value.getClass();
        bitField0 |= 1;
        this.name = value;
    }

    public final void setLabel(String value) {
        value.getClass();
        bitField0 |= 2;
        this.label = value;
    }

    public final void clearLabel() {
        // -3 is every bit except 2, so only the label bit is cleared, and the label goes back to
        // the default instance's value.
        bitField0 &= -3;
        this.label = DEFAULT_INSTANCE.label;
    }

    public final void setTimestamp(long value) {
        bitField0 |= 4;
        this.timestamp = value;
    }

    public final void clearTimestamp() {
        // -5 clears only bit 4.
        bitField0 &= -5;
        this.timestamp = 0L;
    }

    public final void setRate(double value) {
        bitField0 |= 16;
        this.rate = value;
    }

    public final void clearRate() {
        // -17 clears only bit 16.
        bitField0 &= -17;
        this.rate = 0.0d;
    }

    public final void addItem(ProgressEvent value) {
        ProtobufList list = this.items;
        // Copy-on-write: a list that is not mutable, such as the shared empty list, is swapped for
        // a mutable copy before anything is added, so the shared list is left untouched.
        if (!((ProtobufMutableList) list).isMutable) {
            list = HashUtil.mutableCopy(list);
            this.items = list;
        }
        list.add(value);
    }

    public final void addAllItems(ArrayList values) {
        ProtobufList list = this.items;
        if (!((ProtobufMutableList) list).isMutable) {
            list = HashUtil.mutableCopy(list);
            this.items = list;
        }
        ProtobufHelpers.addAll(values, list);
    }

    public final void clearItems() {
        // Resetting to the shared empty list means the next add makes a fresh mutable copy again.
        this.items = ProtobufLists.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        Parser parser;
        // Requests arrive one-based. After subtracting 1, 0 returns byte 1, 2 the message info, 3
        // a new instance, 4 a builder, 5 the default instance and 6 the parser; any other value
        // ends in a throw.
        int method = methodToInvoke - 1;
        if (method == 0) {
            return (byte) 1;
        } else {
            if (method == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ProgressEvent.class});
            } else if (method == 3) {
                return new ProgressEvent();
            } else {
                if (method == 4) {
                    return new ProgressEventBuilder(DEFAULT_INSTANCE);
                } else if (method == 5) {
                    return DEFAULT_INSTANCE;
                } else {
                    if (method != 6) {
                        throw null;
                    }
                    // Double-checked locking: the volatile read skips the lock once PARSER exists,
                    // and the second check inside the lock lets only one parser be created when
                    // first calls race.
                    if ((parser = PARSER) != null) {
                        return parser;
                    } else {
                        synchronized (ProgressEvent.class) {
                            if (PARSER == null) {
                                parser = new InstanceParser(DEFAULT_INSTANCE);
                                PARSER = (Parser) parser;
                            } else {
                                parser = PARSER;
                            }
                        }
                        return parser;
                    }
                }
            }
        }
    }

    public final boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    public final String getName() {
        return name;
    }

    public final boolean hasLabel() {
        return (bitField0 & 2) != 0;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 4) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasRatio() {
        return (bitField0 & 8) != 0;
    }

    public final float getRatio() {
        return ratio;
    }

    public final boolean hasRate() {
        return (bitField0 & 16) != 0;
    }

    public final double getRate() {
        return rate;
    }

    public final ProtobufList getItemsList() {
        return items;
    }

    public final int getItemsCount() {
        return items.size();
    }

}
